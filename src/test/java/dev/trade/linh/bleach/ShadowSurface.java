/*
 * Lets wallpaper tests run without a real surface: every engine's holder draws into the one static
 * bitmap, which tests read as the screen.
 */
package dev.trade.linh.bleach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * The host's part that Robolectric lacks: Android gives a wallpaper engine a surface, and this
 * shadow gives it a Bitmap instead, whose canvas lockCanvas returns.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowSurface {
	/**
	 * Read again at each lockCanvas, so replacing it sends later frames to the new bitmap.
	 */
	static Bitmap surface;

	@Implementation
	public SurfaceHolder getSurfaceHolder() {
		// Every call but lockCanvas returns null, so unlocking and posting do nothing and the
		// drawing stays in the bitmap.
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class},
				(holder, method, args) -> "lockCanvas".equals(method.getName()) ? new Canvas(surface) : null);
	}

	/** Shows the engine on a new width x height surface, with the callbacks Android makes. */
	static void show(WallpaperService.Engine engine, int width, int height) {
		surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = engine.getSurfaceHolder();
		// Same order as Android's callbacks; the changed and visibility calls each draw one frame,
		// the two frames the tests count.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}
}
