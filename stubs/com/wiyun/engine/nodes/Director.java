/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

/** Runs one scene. While resumed, it posts frames on the main looper, each a fixed step of 1/60 s. */
public class Director {
	private static final Director instance = new Director();
	private static final long FRAME_MILLIS = 1000 / 60;
	private final WYSize windowSize = new WYSize();
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			Scheduler.getInstance().tick(1 / 60f);
			if (running) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};
	private Context context;
	private Scene runningScene;
	private Handler handler;
	private boolean running;

	public static Director getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setWindowSize(float width, float height) {
		windowSize.width = width;
		windowSize.height = height;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	/** Android's y points down, GL's up. */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
		resume();
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		running = false;
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
	}

	public void resume() {
		if (!running) {
			running = true;
			handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	/** Stops the frames and drops the scene and the timers. */
	public void end() {
		pause();
		runningScene = null;
		Scheduler.getInstance().clear();
	}
}
