package cn.zentetra.wall.chinese_02;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wiyun.engine.nodes.Director;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: it plays the system's part, runs the wallpaper for -Dseconds=N (10 by default) and
 * prints the running scene as a tree. Run it with: mvn -q test -Dtest=WallpaperPreview
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreview {
	@Test
	public void run() {
		WallpaperTest.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.getInteger("seconds", 10)));
		System.out.print(Director.getInstance().getRunningScene().dump(""));
	}
}
