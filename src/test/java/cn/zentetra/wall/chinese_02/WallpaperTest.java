/*
 * Runs the wallpaper under Robolectric the way the system would and checks the scene it builds:
 * the starting layout, timed fireworks, touch bursts, parallax offsets and settings changes. Each
 * test starts through start(), then advances the main looper to run the Director's frames. It ends
 * with the engine destroyed, which clears the shared Director and Scheduler before the next test.
 */
package cn.zentetra.wall.chinese_02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private WallpaperService.Engine engine;

	/** Plays the system's part: the launcher's size hint, then the service and its engine. */
	static WallpaperService.Engine start() {
		// The shadow returns 960 as the desired minimum width, twice the 480-wide surface used
		// below.
		WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).suggestDesiredDimensions(960, 800);
		WallpaperService.Engine engine = Robolectric.buildService(WiEngineLiveWallpaperService.class).create().get()
				.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceChanged(null, 0, 480, 800);
		engine.onVisibilityChanged(true);
		return engine;
	}

	private BgLayer startLayer() {
		engine = start();
		// The engine adds only the BgLayer to the scene, so the layer is its first child.
		return (BgLayer) Director.getInstance().getRunningScene().getChildren().get(0);
	}

	@After
	public void stop() {
		// Director is a singleton, so ending it here keeps one test's frames and timers out of the
		// next. Every test sets engine through startLayer.
		engine.onDestroy();
	}

	private static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static void idle(int seconds) {
		// Frames are posted every 1000 / 60 = 16 ms, so one second runs 62 frames, each ticking
		// 1/60 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static List<Node> children(Node parent, Class<?> type, int z) {
		// The match is on the exact class, so a ParticleFirworks is not counted as a
		// ParticleFlower, nor a Particlekmdup as a ParticleLiuxing1.
		return parent.getChildren().stream().filter(n -> n.getClass() == type && n.getZOrder() == z)
				.collect(Collectors.toList());
	}

	private static Node moon(BgLayer layer) {
		return layer.layerMoon.getChildren().get(0);
	}

	@Test
	public void startShowsTheScene() {
		BgLayer layer = startLayer();
		Node bg = layer.layerBg.getChildren().get(0);
		// The background is centred on the 960-wide desired width, not on the 480-wide window.
		assertEquals(960 / 2f, bg.getPositionX(), 0);
		assertEquals(800, bg.getHeight(), 0);
		assertEquals(1 + 12, children(layer.layerBg, Sprite.class, 0).size());
		assertTrue(moon(layer).isVisible());
		assertEquals(4, layer.layerPre.getChildren().get(0).getChildren().size());
		assertEquals(1, layer.layerPre1.getChildren().size());
		assertEquals(1, layer.layerPre2.getChildren().size());
		// The bloom sits at the top edge, y 800, and the shooting stars 80 below it.
		Node bloom = children(layer, ParticleFlower.class, 1).get(0);
		assertEquals(800, bloom.getPositionY(), 0);
		assertEquals(720, children(layer, ParticleLiuxing.class, 1).get(0).getPositionY(), 0);
	}

	@Test
	public void fireworksBurstAndFade() {
		BgLayer layer = startLayer();
		idle(3);
		List<Node> first = new ArrayList<>(children(layer, ParticleFirworks.class, 1));
		assertFalse(first.isEmpty());
		// A burst is removed after its 0.3 s duration plus 1.5 s life plus 0.5 s variance, 2.3 s
		// in all. Every burst seen at 3 s is therefore gone by 6 s.
		idle(3);
		List<Node> later = children(layer, ParticleFirworks.class, 1);
		assertFalse(later.isEmpty());
		assertTrue(later.stream().noneMatch(first::contains));
		// Only the third pattern (update3) places a burst below half the height.
		boolean low = false;
		// Up to 60 s are allowed for a burst to land below y 400, half of the 800 height.
		for (int i = 0; i < 60 && !low; i++) {
			idle(1);
			low = children(layer, ParticleFirworks.class, 1).stream().anyMatch(n -> n.getPositionY() < 400);
		}
		assertTrue(low);
	}

	@Test
	public void touchRestartsTheBloomAndMoveFollows() {
		BgLayer layer = startLayer();
		ParticleSystem emitter = (ParticleSystem) children(layer, ParticleFlower.class, 7).get(0);
		// The touch emitter is the ParticleFlower at z 7, and it waits inactive until a touch.
		assertFalse(emitter.isActive());
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		assertEquals(100, emitter.getPositionX(), 0);
		// convertToGL flips y against the 800 height: 800 - 200 = 600.
		assertEquals(600, emitter.getPositionY(), 0);
		assertTrue(emitter.isActive());
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 300, 0));
		assertEquals(500, emitter.getPositionY(), 0);
		idle(1);
		// About a second later its 0.3 s duration has passed, so it has stopped.
		assertFalse(emitter.isActive());
	}

	@Test
	public void touchEffectStoredOffLeavesNoEmitter() {
		preferences().edit().putBoolean("touch_effect", false).commit();
		BgLayer layer = startLayer();
		assertTrue(children(layer, ParticleFlower.class, 7).isEmpty());
		// Passes as long as the touch is handled with no emitter present and no exception is
		// thrown.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
	}

	@Test
	public void offsetsMoveEachLayerByItsRatio() {
		BgLayer layer = startLayer();
		// With xPixelOffset -240, layerBg moves by 0.9 of it, layerPre by all of it, and the moon
		// and front layers by 1.2 times it.
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -240, 0);
		assertEquals(-216, layer.layerBg.getPositionX(), 0.01);
		assertEquals(-240, layer.layerPre.getPositionX(), 0.01);
		assertEquals(-288, layer.layerMoon.getPositionX(), 0.01);
		assertEquals(-288, layer.layerPre1.getPositionX(), 0.01);
		assertEquals(-288, layer.layerPre2.getPositionX(), 0.01);
	}

	@Test
	public void settingsScreenAppliesEachChange() {
		BgLayer layer = startLayer();
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		ListPreference fall = (ListPreference) settings.findPreference("fall_type");
		// Each setValue or setChecked stores the value in the default preferences, which reaches
		// the layer through the engine's listener.
		fall.setValue("lanterns");
		assertEquals(5, children(layer, Particlekmdup.class, 2).size());
		fall.setValue("snow");
		assertTrue(children(layer, Particlekmdup.class, 2).isEmpty());
		assertEquals(5, children(layer, ParticleLiuxing1.class, 16).size());
		fall.setValue("none");
		assertTrue(children(layer, ParticleLiuxing1.class, 16).isEmpty());
		((CheckBoxPreference) settings.findPreference("has_moon")).setChecked(false);
		assertFalse(moon(layer).isVisible());
		((CheckBoxPreference) settings.findPreference("has_snow")).setChecked(false);
		assertTrue(children(layer, ParticleLiuxing.class, 1).isEmpty());
	}

	@Test
	public void moonStoredOffStaysHiddenUntilTurnedOn() {
		preferences().edit().putBoolean("has_moon", false).commit();
		BgLayer layer = startLayer();
		assertFalse(moon(layer).isVisible());
		// The commit fires the engine's listener, which shows the moon again.
		preferences().edit().putBoolean("has_moon", true).commit();
		assertTrue(moon(layer).isVisible());
	}
}
