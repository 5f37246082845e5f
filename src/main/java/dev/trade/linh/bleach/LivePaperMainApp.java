/*
 * Live wallpaper that shows one picture at a time on a solid background and moves to the next one
 * after a stored delay. The service makes a CubeEngine per request, and each engine copies every
 * setting from the shared settings file into fields of the service when built and again on each
 * change. drawFrame paints the background and takes the next bitmap from getPics. It then scales
 * the bitmap to the stored or canvas size, turns it by the stored angle and queues itself on
 * mHandler while the wallpaper is visible. Showing, resizing or scrolling the wallpaper draws a
 * frame at once.
 */
package dev.trade.linh.bleach;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.energysource.szj.android.Log;

public class LivePaperMainApp extends WallpaperService {
	/**
	 * This Handler is bound to the thread that builds the service, so queued frames are drawn on
	 * that thread.
	 */
	private final Handler mHandler = new Handler();
	//颜色
	private int backcolor;
	//图片
	private String pics = "";
	//频率
	private String frequency = "100";
	//分辨率
	private String resolutionWidth = null;
	private String resolutionHeight = null;
    //旋转
	private String rotate = "0";

	public LivePaperMainApp() {
		backcolor = Color.rgb(100, 200, 211);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	class CubeEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private final Paint mPaint = new Paint();
		private Canvas canvas = null;
		private boolean mVisible;

		private final Runnable mDrawCube = new Runnable() {
			public void run() {
				drawFrame();
			}
		};

		/**
		 * imageIndex counts 1 to 67 over the built-in pictures, while picIndex indexes the stored
		 * list from 0.
		 */
		int imageIndex = 1;
		int picIndex = 0;

		CubeEngine() {

			mPaint.setColor(Color.WHITE);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth(2f);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setStyle(Paint.Style.STROKE);

			mPrefs = LivePaperMainApp.this.getSharedPreferences(
					LivePaperMainApp.STORENAME, Context.MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Calling the listener directly with a null key loads all settings before the first
			// frame, since the listener ignores the key.
			this.onSharedPreferenceChanged(mPrefs, null);
		}

		private SharedPreferences mPrefs;

		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			setTouchEventsEnabled(true);

		}

		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mDrawCube);
			// Dropping the queued frame and the listener stops a destroyed engine from drawing or
			// rewriting the service fields.
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				drawFrame();
			} else {
				// When hidden, the queued frame is dropped, and with mVisible false drawFrame
				// queues no new one.
				mHandler.removeCallbacks(mDrawCube);
			}
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			drawFrame();
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(mDrawCube);
		}

		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			drawFrame();
		}

		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
		}

		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			// lockCanvas gives null when the surface cannot be drawn, and then only the
			// rescheduling below runs.
			canvas = holder.lockCanvas();
			try {

				if (canvas != null) {
					canvas.drawColor(backcolor);
					Bitmap bitmap = getPics();
					Matrix matrix = new Matrix();
					//width
					String width = resolutionWidth;
					String height = resolutionHeight;
					if(width==null||"".equals(width)){
						// An empty stored size falls back to the size of this frame's canvas.
						width = (canvas.getWidth())+"";
					}
					if(height==null||"".equals(height)){
						height = (canvas.getHeight())+"";
					}
					Integer w = new Integer(width);
					Integer h = new Integer(height);
					// For example, a 480 by 800 target and a 240 by 400 bitmap give scales of 2.0
					// and 2.0, so the picture fills the target from the top-left corner.
					float scaleWidth = ((float) w) / bitmap.getWidth();
					float scaleHeight = ((float) h) / bitmap.getHeight();
					matrix.postScale(scaleWidth, scaleHeight);
					Integer r = new Integer(rotate);
					// postRotate turns the picture about the origin after scaling, and
					// createBitmap applies the whole matrix to build the bitmap drawn at 0,0.
					matrix.postRotate(r);
					Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap
							.getWidth(), bitmap.getHeight(), matrix, false);
					canvas.drawBitmap(bit, 0, 0, mPaint);
					canvas.save(Canvas.ALL_SAVE_FLAG);
					canvas.restore();
				}
			} finally {
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}

			// Removing before posting keeps at most one frame queued, even when visibility or
			// offset changes call drawFrame between timer ticks.
			mHandler.removeCallbacks(mDrawCube);
			Integer f = new Integer(frequency);
			if (mVisible) {
				mHandler.postDelayed(mDrawCube, f);
			}
		}

		private Bitmap getPics() {
			Bitmap bitmap;
			Log.e("getPics", pics);
			if ("".equals(pics)) {
				// The count wraps after b67: at 67 the name is b67, the index becomes 68, and the
				// next call starts again at b1.
				if (imageIndex > 67)
					imageIndex = 1;
				String name = "b" + imageIndex;
				Log.e("name", name);
				int id = LivePaperMainApp.this.getResources().getIdentifier(
						name, "drawable", getPackageName());
				imageIndex++;
				bitmap = ((BitmapDrawable) getResources().getDrawable(id))
						.getBitmap();
			} else {
				// The list is split on every call, so a changed list takes effect at once, and a
				// picIndex past a shortened list wraps to 0. With two names the order is 0, 1, 0,
				// 1.
				String[] strs = pics.split(",");
				if (picIndex > strs.length - 1)
					picIndex = 0;
				Log.e("strs[p]", strs[picIndex]);
				int id = LivePaperMainApp.this.getResources().getIdentifier(
						strs[picIndex], "drawable", getPackageName());
				picIndex++;
				bitmap = ((BitmapDrawable) getResources().getDrawable(id))
						.getBitmap();
			}

			return bitmap;
		}

		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {
			// Every key is read again whatever changed, using the defaults the service starts
			// with, 100 ms for the delay and 0 degrees for the angle.
			backcolor = sharedPreferences.getInt(LivePaperMainApp.BACKCOLOR,
					Color.rgb(100, 200, 211));
			resolutionWidth = sharedPreferences.getString(
					LivePaperMainApp.RESOLUTIONWIDTH, "");
			resolutionHeight = sharedPreferences.getString(LivePaperMainApp.RESOLUTIONHEIGHT, "");
			frequency = sharedPreferences.getString(LivePaperMainApp.FREQUENCY,
					"100");
			pics = sharedPreferences.getString(LivePaperMainApp.PICS, "");
			rotate = sharedPreferences.getString(LivePaperMainApp.ROTATE, "0");
		}
	}

	/**
	 * This settings file name is shared by the settings screens and the engine.
	 */
	static final String STORENAME = "LivePaperMainApp";
	/**屏幕色*/
	static final String BACKCOLOR = "backcolor";
	/**分辨率*/
	static final String RESOLUTIONWIDTH = "resolutionWidth";
	static final String RESOLUTIONHEIGHT = "resolutionHeight";
	/**更新频率*/
	static final String FREQUENCY = "frequency";
	/**使用的图片*/
	static final String PICS = "pics";
	/**图片角度*/
	static final String ROTATE = "rotate";

}
