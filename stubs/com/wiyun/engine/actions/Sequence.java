/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

public class Sequence extends Action {
	public static Sequence make(Action... actions) {
		return new Sequence();
	}
}
