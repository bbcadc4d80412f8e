/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	public static Layer make() {
		return new Layer();
	}

	/** Touches reach the layer from the wallpaper engine, which calls the handlers below. */
	public void setTouchEnabled(boolean enabled) {
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}
}
