/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** A node that shows a texture, at the texture's size. */
public class Sprite extends Node {
	private final Texture2D texture;

	private Sprite(Texture2D texture) {
		this.texture = texture;
		width = texture.getWidth();
		height = texture.getHeight();
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	@Override
	protected String describe() {
		return " " + texture;
	}
}
