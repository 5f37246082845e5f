/*
 * Checks the live wallpaper by running its engine on the bitmap that ShadowSurface supplies,
 * advancing the main looper clock to fire the timed redraws and reading pixels back. Each test
 * stores its settings, shows the engine and compares surface pixels with the colour of the picture
 * expected there. Showing draws two frames, so the second picture of the cycle is already up when
 * checking starts.
 */
package dev.trade.linh.bleach;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSurface.class)
public class LivePaperMainAppTest {
	private static final int BACKGROUND = Color.rgb(100, 200, 211);
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(LivePaperMainApp.STORENAME, 0);

	private void save(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	/** Creates the engine as Android does and shows it; showing draws two frames. */
	private WallpaperService.Engine show(int width, int height) {
		WallpaperService.Engine engine = Robolectric.setupService(LivePaperMainApp.class).onCreateEngine();
		ShadowSurface.show(engine, width, height);
		return engine;
	}

	private int colour(String picture) {
		// A picture is identified by the colour of its top-left pixel.
		int id = app.getResources().getIdentifier(picture, "drawable", app.getPackageName());
		return ((BitmapDrawable) app.getResources().getDrawable(id)).getBitmap().getPixel(0, 0);
	}

	private static int pixel(int x, int y) {
		return ShadowSurface.surface.getPixel(x, y);
	}

	private static void tick(int milliseconds) {
		// Moves the looper clock forward, running each posted redraw that falls due.
		ShadowLooper.idleMainLooper(milliseconds, MILLISECONDS);
	}

	@Test
	public void drawsTheChosenPicturesScaledOnTheBackgroundOneEachInterval() {
		save(LivePaperMainApp.PICS, "b3,b5");
		save(LivePaperMainApp.RESOLUTIONWIDTH, "40");
		save(LivePaperMainApp.RESOLUTIONHEIGHT, "60");
		save(LivePaperMainApp.FREQUENCY, "500");
		// Frames so far are b3, then b5, both scaled to 40x60 at the top-left, leaving the rest of
		// the 100x150 surface in the background colour.
		show(100, 150);
		assertEquals(colour("b5"), pixel(38, 58));
		assertEquals(BACKGROUND, pixel(42, 30));
		assertEquals(BACKGROUND, pixel(20, 62));
		tick(499);
		assertEquals(colour("b5"), pixel(20, 30));
		// The 500th millisecond is the first tick; b5 was the last name, so the cycle wraps to b3.
		tick(1);
		assertEquals(colour("b3"), pixel(20, 30));
	}

	@Test
	public void theBuiltInCycleGoesFromB67BackToB1() {
		save(LivePaperMainApp.FREQUENCY, "10");
		show(10, 10);
		// With no list stored, all 67 pictures cycle: showing drew b1 and b2, and 650 ms of 10 ms
		// ticks adds 65 frames, ending on b67.
		tick(650);
		assertEquals(colour("b67"), pixel(5, 5));
		tick(10);
		assertEquals(colour("b1"), pixel(5, 5));
	}

	@Test
	public void aShorterListRestartsTheCycle() {
		save(LivePaperMainApp.PICS, "b1,b2,b3");
		save(LivePaperMainApp.FREQUENCY, "10");
		show(10, 10);
		tick(10);
		save(LivePaperMainApp.PICS, "b4,b5");
		// The stored list is read again at this tick; the next index, 3, is past the two-name
		// list, so the cycle starts over at its first name.
		tick(10);
		assertEquals(colour("b4"), pixel(5, 5));
	}

	@Test
	public void anEmptyResolutionFillsTheCanvasEvenOnceItsSizeChanges() {
		WallpaperService.Engine engine = show(30, 40);
		assertEquals(colour("b2"), pixel(29, 39));
		// The new bitmap must be in place before the callback, since lockCanvas wraps whatever
		// surface holds at that call; the callback draws one frame, b3, over all 50x60.
		ShadowSurface.surface = Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 50, 60);
		assertEquals(colour("b3"), pixel(49, 59));
	}

	@Test
	public void aQuarterTurnSwapsWidthAndHeight() {
		save(LivePaperMainApp.ROTATE, "90");
		save(LivePaperMainApp.RESOLUTIONWIDTH, "40");
		save(LivePaperMainApp.RESOLUTIONHEIGHT, "60");
		show(100, 150);
		// At 90 degrees the 40x60 picture takes 60x40, so (55, 35) is covered while (35, 55),
		// inside the unturned area, stays background.
		assertEquals(colour("b2"), pixel(55, 35));
		assertEquals(BACKGROUND, pixel(35, 55));
	}

	@Test
	public void noTickRunsOnceHiddenOrDestroyed() {
		save(LivePaperMainApp.FREQUENCY, "10");
		WallpaperService.Engine engine = show(10, 10);
		engine.onVisibilityChanged(false);
		tick(100);
		assertEquals(colour("b2"), pixel(5, 5));
		// Becoming visible draws one frame, b3; after onDestroy the ticks leave it there.
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		tick(100);
		assertEquals(colour("b3"), pixel(5, 5));
	}
}
