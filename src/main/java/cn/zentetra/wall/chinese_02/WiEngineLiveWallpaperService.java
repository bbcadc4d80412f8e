/*
 * Runs the live wallpaper. The service stores itself in a static field so particle systems can
 * read the launcher's desired width, and each engine it creates drives the shared Director. The
 * engine builds the scene on the first surface change. After that it passes offsets, touches and
 * preference changes to the BgLayer, and it starts or stops the frames as the wallpaper shows or
 * hides.
 */
package cn.zentetra.wall.chinese_02;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

public class WiEngineLiveWallpaperService extends WallpaperService {
	/**
	 * This is set in onCreate and stays null until then, yet ParticleLiuxing and ParticleLiuxing1
	 * read the desired width through it while they are built.
	 */
	private static WiEngineLiveWallpaperService instance;

	public static WiEngineLiveWallpaperService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	@Override
	public Engine onCreateEngine() {
		return new WiEngine();
	}

	class WiEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private BgLayer layer;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			// Texture2D.make opens assets through the Director's context, so this has to happen
			// before any scene is built.
			Director.getInstance().setContext(WiEngineLiveWallpaperService.this);
		}

		/** The scene is built once the surface size is known, because BgLayer reads it. */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			Director.getInstance().setWindowSize(width, height);
			// Only the first surface change builds the scene; later changes just update the window
			// size.
			if (layer == null) {
				layer = (BgLayer) BgLayer.make();
				Scene scene = Scene.make();
				scene.addChild(layer);
				Director.getInstance().runWithScene(scene);
				// The listener is registered only once layer is set, so onSharedPreferenceChanged
				// can use layer without a null check.
				preferences().registerOnSharedPreferenceChangeListener(this);
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				Director.getInstance().resume();
			} else {
				Director.getInstance().pause();
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			if (layer != null) {
				layer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (layer == null) {
				return;
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				layer.wyTouchesBegan(event);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				layer.wyTouchesMoved(event);
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
			layer.onPreferenceChanged(sp);
		}

		@Override
		public void onDestroy() {
			preferences().unregisterOnSharedPreferenceChangeListener(this);
			// Stops the frames and clears the scene, every timer and every selector from the
			// shared Scheduler.
			Director.getInstance().end();
			super.onDestroy();
		}

		private SharedPreferences preferences() {
			return PreferenceManager.getDefaultSharedPreferences(WiEngineLiveWallpaperService.this);
		}
	}
}
