/*
 * Works as a demo rather than a check: it asserts nothing and fails only if a step throws, leaving
 * PNG files to look at.
 */
package dev.trade.linh.bleach;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the app with Robolectric as its host: the launcher opens MyActive, a user sets the picture
 * size on the resolution screen, and the wallpaper runs a few ticks on a surface that this example
 * supplies. Run it with mvn test -Dtest=Start; it writes target/start/menu.png and
 * target/start/wallpaper-1.png to wallpaper-3.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSurface.class)
public class Start {
	/**
	 * The path is relative to the working directory, which under Maven is the project's base.
	 */
	private final File out = new File("target/start");

	@Test
	public void start() throws Exception {
		out.mkdirs();
		// The activity class comes from the manifest's launcher entry, not from a name in the
		// code, so it follows whatever the manifest declares.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("dev.trade.linh.bleach");
		Activity menu = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		View screen = menu.getWindow().getDecorView();
		// The decor view already has its size from the layout pass in setup, which gives the
		// bitmap its dimensions.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		save(shot, "menu.png");

		Screens.click(menu, R.string.background_picture);
		// Robolectric only records the started intent, so the next screen is built from it by
		// hand.
		Activity size = Robolectric.buildActivity(ResolutionActive.class, shadowOf(menu).getNextStartedActivity())
				.setup().get();
		List<EditText> fields = Screens.views(size, EditText.class);
		fields.get(0).setText("160");
		fields.get(1).setText("240");
		// OK stores 160 and 240 as the size, so the wallpaper draws its picture at 160x240 on the
		// background.
		Screens.click(size, R.string.ok);

		WallpaperService.Engine engine = Robolectric.setupService(LivePaperMainApp.class).onCreateEngine();
		ShadowSurface.show(engine, 320, 480);
		for (int frame = 1; frame <= 3; frame++) {
			// Each file holds the surface as it was before the next 100 ms advance of the looper
			// clock.
			save(ShadowSurface.surface, "wallpaper-" + frame + ".png");
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
		}
	}

	private void save(Bitmap bitmap, String name) throws Exception {
		try (OutputStream file = new FileOutputStream(new File(out, name))) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		}
	}
}
