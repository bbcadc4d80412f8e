/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.types;

public class WYPoint {
	public float x;
	public float y;

	public static WYPoint make(float x, float y) {
		WYPoint p = new WYPoint();
		p.x = x;
		p.y = y;
		return p;
	}

	public static WYPoint makeZero() {
		return make(0, 0);
	}

	public static boolean isEqual(WYPoint a, WYPoint b) {
		return a.x == b.x && a.y == b.y;
	}
}
