/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

public class MoveBy extends Action {
	public static MoveBy make(float duration, float x, float y) {
		return new MoveBy();
	}
}
