/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** The frames of an animation; nothing plays them here. */
public class Animation {
	public Animation(int id, float duration, Texture2D[] textures) {
	}

	public void addFrame(SpriteFrame frame) {
	}
}
