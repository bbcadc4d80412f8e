/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

public class Place extends Action {
	public static Place make(float x, float y) {
		return new Place();
	}
}
