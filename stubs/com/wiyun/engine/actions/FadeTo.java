/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

public class FadeTo extends Action {
	public static FadeTo make(float duration, int fromAlpha, int toAlpha) {
		return new FadeTo();
	}
}
