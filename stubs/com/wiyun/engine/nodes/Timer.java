/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

/** Calls its selector each time its interval passes, once the Scheduler holds it. */
public class Timer {
	final TargetSelector selector;
	final float interval;
	float elapsed;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}
}
