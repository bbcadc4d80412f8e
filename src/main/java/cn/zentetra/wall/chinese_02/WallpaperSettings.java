package cn.zentetra.wall.chinese_02;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The wallpaper's settings screen; BgLayer applies each change at once. */
public class WallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
