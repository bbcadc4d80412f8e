/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends Action {
	public static Animate make(Animation anim) {
		return new Animate();
	}
}
