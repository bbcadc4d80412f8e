/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	public static RepeatForever make(Action action) {
		return new RepeatForever();
	}
}
