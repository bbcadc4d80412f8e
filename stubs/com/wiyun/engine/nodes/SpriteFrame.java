/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** One frame of an Animation: a texture and how long it shows. */
public class SpriteFrame {
	public static SpriteFrame make(float duration, Texture2D texture) {
		return new SpriteFrame();
	}
}
