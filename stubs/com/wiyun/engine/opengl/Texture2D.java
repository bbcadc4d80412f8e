/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

/** A texture's name and size; the size is read from the app's assets. */
public class Texture2D {
	private final String name;
	private final float width;
	private final float height;

	private Texture2D(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public static Texture2D make(String name) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(name)) {
			BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			throw new IllegalArgumentException("no texture " + name, e);
		}
		return new Texture2D(name, opts.outWidth, opts.outHeight);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return name;
	}
}
