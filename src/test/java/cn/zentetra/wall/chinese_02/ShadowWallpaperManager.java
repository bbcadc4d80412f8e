package cn.zentetra.wall.chinese_02;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the launcher's size hint: it keeps what suggestDesiredDimensions is given and
 * returns it as the desired minimum size. It replaces Robolectric's own shadow, which can't load
 * at SDK 35.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
	private static int desiredWidth;
	private static int desiredHeight;

	@Implementation
	protected void suggestDesiredDimensions(int width, int height) {
		desiredWidth = width;
		desiredHeight = height;
	}

	@Implementation
	protected int getDesiredMinimumWidth() {
		return desiredWidth;
	}

	@Implementation
	protected int getDesiredMinimumHeight() {
		return desiredHeight;
	}
}
