/*
 * Builds the layered scene of a live wallpaper: a background with twinkling stars, a moon, and
 * foreground, light and horse sprites. Each of these sits on its own child layer, and
 * frame-animated sprites are attached to the foreground sprite. The setters read SharedPreferences
 * at init and again from onPreferenceChanged, and toggle the star emitter, the touch emitter, moon
 * visibility and the falling particle sets. Three scheduled callbacks spawn fireworks and share
 * the pastTime and durTime counters. onOffsetsChanged shifts each layer by the wallpaper pixel
 * offset times its own ratio, and touch handlers move and restart the touch emitter.
 */
package cn.zentetra.wall.chinese_02;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.Place;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.SpriteFrame;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Root layer of the scene; children are added with z-order values from the index fields, so a
 * higher value draws above a lower one (the touch emitter at 7 over the horse layer at 4, falling
 * snow at 16 over everything).
 */
public class BgLayer extends Layer {
	/**
	 * Emitter toggled by the "has_snow" preference; it is null whenever that preference is off.
	 */
	private ParticleSystem emitter;
	/**
	 * Touch emitter, created stopped and restarted on each touch-down; it is null when
	 * "touch_effect" is off, which both touch handlers check.
	 */
	private ParticleSystem clickEmitter;
	/**
	 * Five falling-particle systems that setFall replaces as a group; a non-null particleFall
	 * marks that the whole group is in the scene.
	 */
	private ParticleSystem particleFall;
	private ParticleSystem particleFall2;
	private ParticleSystem particleFall3;
	private ParticleSystem particleFall4;
	private ParticleSystem particleFall1;
	private ParticleSystem particleyanhua;
	/**
	 * Each holds only the newest firework from its update method; every spawn overwrites the
	 * reference, and earlier systems are not removed here.
	 */
	private ParticleSystem particleFireworks1;
	private ParticleSystem particleFireworks2;
	private ParticleSystem particleFireworks3;

	/**
	 * Reused by every init animation method; after init it refers to the sprite made by initFu1,
	 * and the others are reachable only as children of spPre.
	 */
	private Sprite spAnim;
	private String strAnimType;
	/**
	 * The field initializers below read this instance, so the service must exist before a BgLayer
	 * is constructed.
	 */
	WiEngineLiveWallpaperService wallpaperService = WiEngineLiveWallpaperService
			.getInstance();
	/**
	 * Desired wallpaper size in pixels; most positions and scales derive from it rather than from
	 * the window size.
	 */
	float desiredWidth = wallpaperService.getWallpaperDesiredMinimumWidth();
	float desireHeight = wallpaperService.getWallpaperDesiredMinimumHeight();

	/**
	 * Background sprite, centred in the desired area; ratioBg of 0.9 makes it move a little less
	 * than the pixel offset.
	 */
	private Sprite spBg = Sprite.make(Texture2D.make("bg.jpg"));
	private WYPoint posBg = WYPoint.make(desiredWidth / 2, desireHeight / 2);
	private float ratioBg = 0.9f; // 背景视差比例
	/**
	 * Both factors divide desiredWidth, so scaleMax is the larger of width over texture width and
	 * width over texture height; with width 960 and a 480x800 texture, scaleX is 2, scaleY is 1.2,
	 * and init scales the background by 2.
	 */
	private float scaleX = desiredWidth / spBg.getWidth();
	private float scaleY = desiredWidth / spBg.getHeight();
	private float scaleMax = scaleX > scaleY ? scaleX : scaleY;
	private float scaleMin = scaleX > scaleY ? scaleY:scaleX;
	private float scale = scaleMin;
	private WYPoint scaleBg = WYPoint.make(desiredWidth / spBg.getWidth(),
			scaleY);

	/**
	 * Foreground sprite, anchored bottom-centre at half the desired width with y 0, and stretched
	 * by scalePre to the full desired area; the animated sprites are its children, so they scroll
	 * with it.
	 */
	private Sprite spPre = Sprite.make(Texture2D.make("pre.png"));
	private WYPoint posPre = WYPoint.make(desiredWidth / 2, 0);
	private float ratioPre = 1f; // 前景（花草）视差比例
	private int indexPre = 3;
	private WYPoint scalePre = WYPoint.make(desiredWidth / spPre.getWidth(),
			desireHeight / spPre.getHeight());

	/**
	 * Horse and light sprites are anchored bottom-centre slightly below the bottom edge (-30 and
	 * -10) and move 1.2 times the offset in onOffsetsChanged.
	 */
	private Sprite spHorse = Sprite.make(Texture2D.make("horse.png"));
	private WYPoint posHorse = WYPoint.make(desiredWidth / 2, -30);
	private float ratioHorse = 1.2f; // 前景视差比例
	private int indexHorse = 4;
	private WYPoint scaleHorse = WYPoint.make(1, 1);

	private Sprite spLig = Sprite.make(Texture2D.make("guang.png"));
	private WYPoint posLig = WYPoint.make(desiredWidth / 2, -10);
	private float ratioLig = 1.2f; // 前景视差比例
	private int indexLig = 3;
	private WYPoint scaleLig = WYPoint.make(1, 1);

	private Sprite spMoon = Sprite.make(Texture2D.make("moon.png"));
	/**
	 * Moon at a fixed x of 280 and 80% of the desired height, with its anchor at the bottom
	 * centre.
	 */
	private WYPoint posMoon = WYPoint.make(280, desireHeight * 0.8f);
	private float ratioMoon = 1.2f; // 月亮视差比例
	private int indexMoon = 2;
	private WYPoint scaleMoon = WYPoint.make(0.5f, 0.5f);

	private WYPoint pointLight = WYPoint.make(desiredWidth * 0.5f, 0f);
	private Sprite spLight = null;
	private int indexEmitter = 4;
	/**
	 * Z-orders passed to addChild: the touch emitter sits on this layer at 7, and the animated
	 * sprites sit at 9 inside spPre.
	 */
	private int indexClickEmitter = 7;
	private int indexAction = 9;

	Layer layerAnim = null;
	Layer layerBg = null;
	Layer layerMoon = null;
	Layer layerCloud1 = null;
	Layer layerCloud2 = null;
	Layer layerCloud3 = null;
	Layer layerCloud4 = null;
	Layer layerPre = null;
	Layer layerPre1 = null;
	Layer layerPre2 = null;

	/**
	 * bHasSnow and bHasTouchEffect start false while their preferences default to true, so the
	 * first setter call without a stored value creates the emitter.
	 */
	private boolean bHasSnow = false;
	private boolean bHasMoon = true;
	private boolean bHasTouchEffect = false;

	/**
	 * Window size from the Director; it is used only for the x range of the fireworks and the x of
	 * the flower particle.
	 */
	WYSize windowSize = Director.getInstance().getWindowSize();
	/**
	 * Anchor points are fractions of the foreground texture's size and are read in spPre's own
	 * unscaled coordinates, because the sprites are its children; a 480x800 texture puts pointFu
	 * at (153.6, 400).
	 */
	private WYPoint pointFu = WYPoint.make(spPre.getWidth() * 0.32f,
			spPre.getHeight() * 0.5f);
	// 定义移动时间
	private float timeFuMove = 8.0f;
	private float timeFuFrame = 0.2f;

	private WYPoint pointFu1 = WYPoint.make(spPre.getWidth() * 0.66f,
			spPre.getHeight() * 0.5f);

	private WYPoint pointSuperRabbit1 = WYPoint.make(spPre.getWidth() * 0.7f,
			spPre.getHeight() * 0.2f);
	// 定义移动时间
	private float timeSuperRabbit1Move = 16.0f;
	private float timeSuperRabbit1Frame = 0.2f;

	private WYPoint pointSuperRabbit = WYPoint.make(spPre.getWidth() * 0.65f,
			spPre.getHeight() * 0.3f);
	// 定义移动时间
	private float timeSuperRabbitMove = 8.0f;
	private float timeSuperRabbitFrame = 0.3f;
	/**
	 * Shared by update1, update2 and update3: whichever callback first pushes pastTime past
	 * durTime spawns its fireworks, resets pastTime and picks the next threshold.
	 */
	private float durTime = 2;// 烟花绽放时间
	private float pastTime = 0;// 流逝的时间

	/**
	 * Returns the layer typed as the base Layer by delegating to makeBgLayer.
	 */
	public static Layer make() {

		return makeBgLayer();
	}

	/**
	 * init must run before use, because construction only builds the sprites and the fields.
	 */
	public static BgLayer makeBgLayer() {
		BgLayer layer = new BgLayer();
		layer.init();
		layer.autoRelease();
		return layer;
	}

	/**
	 * Builds the scene once: background and stars, then the moon, foreground, light and horse
	 * layers. It then applies the preferences, starts the sprite animations, adds the flower
	 * particle and schedules the firework callbacks. It always returns true.
	 */
	public boolean init() {
		setTouchEnabled(true);

		layerBg = Layer.make();
		layerCloud1 = Layer.make();
		layerCloud2 = Layer.make();
		layerCloud3 = Layer.make();
		layerCloud4 = Layer.make();

		layerPre = Layer.make();

		layerPre1 = Layer.make();
		layerPre2 = Layer.make();

		this.spBg.setPosition(this.posBg);
		this.layerBg.addChild(this.spBg);
		spBg.scale(scaleMax);
		this.addChild(this.layerBg);

		this.layerMoon = Layer.make();
		this.spMoon.setPosition(this.posMoon);
		this.spMoon.setAnchor(0.5f, 0f);
		this.spMoon.setScaleX(scaleMoon.x);
		this.spMoon.setScaleY(scaleMoon.y);
		this.spMoon.scale(0.4f);
		this.layerMoon.addChild(this.spMoon);
		this.addChild(this.layerMoon, indexMoon);
		// Twelve stars, each with a random texture: a value from 0 to 99 taken modulo 3 gives
		// index 0, 1 or 2. Each star gets a random x across the desired width and a y between 40%
		// and 80% of the desired height.
		String[] imgs = { "flash_star1.png", "flash_star2.png",
				"flash_star3.png" };
		for (int i = 0; i < 12; ++i) {
			int imgIndex = (int) (100 * Math.random());
			imgIndex %= 3;
			Sprite spStar = Sprite.make(Texture2D.make(imgs[imgIndex]));
			spStar.scale(0.4f);
			spStar.setPosition((float) (desiredWidth * Math.random()),
					(float) (desireHeight * 0.4 * Math.random() + desireHeight
							* 0.4));
			// The fade period lies in [0.8, 1.8) seconds and is chosen per star, so the stars
			// twinkle out of step.
			float dt = (float) Math.random() + 0.8f;
			RepeatForever rep = RepeatForever.make(Sequence.make(
					FadeTo.make(dt, 0xbd, 0x3c), FadeTo.make(dt, 0x3c, 0x80)));
			spStar.runAction(rep);
			this.layerBg.addChild(spStar);
		}

		// The bottom anchor plus posPre.y of 0 keeps the foreground's lower edge on the bottom of
		// the desired area.
		this.spPre.setPosition(this.posPre);
		this.spPre.setScaleX(scalePre.x);
		this.spPre.setScaleY(scalePre.y);
		this.spPre.setAnchor(0.5f, 0f);
		this.layerPre.addChild(this.spPre);
		this.addChild(this.layerPre, indexPre);

		this.spLig.setPosition(this.posLig);
		this.spLig.setScaleX(scaleLig.x);
		this.spLig.setScaleY(scaleLig.y);
		this.spLig.setAnchor(0.5f, 0f);
		this.spLig.scale(0.5f);
		this.layerPre1.addChild(this.spLig);
		this.addChild(this.layerPre1, indexLig);

		this.spHorse.setPosition(this.posHorse);
		this.spHorse.setScaleX(scaleHorse.x);
		this.spHorse.setScaleY(scaleHorse.y);
		this.spHorse.setAnchor(0.5f, 0f);
		this.spHorse.scale(0.5f);
		this.layerPre2.addChild(this.spHorse);
		this.addChild(this.layerPre2, indexHorse);

		// Applies the stored preferences the same way onPreferenceChanged does; the snow, touch
		// and moon setters compare against their b fields and only rebuild on a change.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(WiEngineLiveWallpaperService
						.getInstance());
		setHasSnow(sp);
		setHasTouchEffect(sp);
		setFall(sp);
		setHasMoon(sp);
		// All four methods attach sprites to spPre, so spPre must already be set up; each one
		// overwrites spAnim.
		initSuperRabbit();
		initSuperRabbit1();
		initFu();
		initFu1();

		// Flower particle placed at the window's horizontal centre, at a height equal to the
		// background texture's height.
		particleyanhua = ParticleFlower.make();// 绽放粒子
		particleyanhua.setPosition(windowSize.width / 2, spBg.getHeight());
		addChild(particleyanhua, 1);

		// The callback is named by a string "update1(float)", so renaming a callback or changing
		// its parameter type breaks the schedule without a compile error.
		TargetSelector mSelector1 = new TargetSelector(this, "update1(float)",
				new Object[] { 0f });
		Timer t = new Timer(mSelector1, 1f);
		Scheduler.getInstance().schedule(t);
		schedule(mSelector1);

		TargetSelector mSelector2 = new TargetSelector(this, "update2(float)",
				new Object[] { 2f });
		new Timer(mSelector2, 1f);
		Scheduler.getInstance().schedule(t);
		schedule(mSelector2);

		TargetSelector mSelector3 = new TargetSelector(this, "update3(float)",
				new Object[] { 1f });
		new Timer(mSelector3, 1f);
		Scheduler.getInstance().schedule(t);
		schedule(mSelector3);
		return true;
	}

	// 烟花1
	public void update1(float dt) {
		// With durTime at 2, once the summed deltas exceed 2 s a firework spawns and the threshold
		// becomes a value between 5 and 8 seconds.
		pastTime += dt;
		if (pastTime > durTime) {

			pastTime = 0;
			durTime = 5f + (float) (Math.random() * 3);
			particleFireworks1 = ParticleFirworks.make();
			// One random value drives both coordinates, so x and y move together; random1 = 50
			// gives half the window width and desireHeight/8 + desireHeight/2, which is 62.5% of
			// the desired height, within a range of 50% to just under 75%.
			int random1 = (int) (Math.random() * 100);
			// 烟花在屏幕底的一半至屏幕上面的3/4的高度之间出现
			particleFireworks1.setPosition(Director.getInstance()
					.getWindowSize().width * random1 / 100, desireHeight / 4
					* random1 / 100 + desireHeight / 2);// 随机出现位置

			this.addChild(particleFireworks1, 1);
		}
	}

	// 烟花2
	public void update2(float dt) {

		pastTime += dt;
		if (pastTime > durTime) {

			pastTime = 0;
			// The next threshold falls between 3 and 6 seconds.
			durTime = 3f + (float) (Math.random() * 3);
			particleFireworks2 = ParticleFirworks.make();
			// Spawns two fireworks per burst, each with its own random value; y runs from half the
			// desired height to just under half plus a third, about 83%.
			int random2 = (int) (Math.random() * 100);
			particleFireworks2.setPosition(Director.getInstance()
					.getWindowSize().width * random2 / 100, desireHeight / 3
					* random2 / 100 + desireHeight / 2);// 随机出现位置

			this.addChild(particleFireworks2, 1);

			particleFireworks3 = ParticleFirworks.make();
			int random3 = (int) (Math.random() * 100);
			particleFireworks3.setPosition(Director.getInstance()
					.getWindowSize().width * random3 / 100, desireHeight / 3
					* random3 / 100 + desireHeight / 2);// 随机出现位置
			this.addChild(particleFireworks3, 1);

		}
	}

	// 烟花3
	public void update3(float dt) {
		pastTime += dt;
		if (pastTime > durTime) {

			pastTime = 0;
			// The threshold falls between 4 and 7 seconds, and y runs from a third to just under
			// seven twelfths of the desired height.
			durTime = 4f + (float) (Math.random() * 3);
			particleFireworks3 = ParticleFirworks.make();
			int random3 = (int) (Math.random() * 100);
			particleFireworks3.setPosition(Director.getInstance()
					.getWindowSize().width * random3 / 100, desireHeight / 4
					* random3 / 100 + desireHeight / 3);// 随机出现位置
			this.addChild(particleFireworks3, 1);

		}
	}

	private void scaleSprite(Sprite sp) {
		sp.setScaleX(desiredWidth / sp.getWidth());
		sp.setScaleY(desiredWidth / sp.getHeight());
	}

	public void setBGPic(String bgPic) {

	}

	/**
	 * Re-applies all four preference groups, and each setter decides for itself whether anything
	 * changes; the setters touch separate nodes, so the order differs from init without effect.
	 */
	public void onPreferenceChanged(SharedPreferences sp) {
		setHasSnow(sp);
		setHasTouchEffect(sp);
		setHasMoon(sp);
		setFall(sp);
	}

	/**
	 * Rebuilds on every call, even for an unchanged value: any existing group is removed first.
	 * Then "snow" or "lanterns" (matched ignoring case) creates five systems, while "none" or any
	 * other string leaves the scene without one.
	 */
	public void setFall(SharedPreferences sp) {
		String strFall = sp.getString("fall_type", "none");
		if (particleFall != null) {
			removeChild(particleFall, true);
			removeChild(particleFall1, true);
			removeChild(particleFall2, true);
			removeChild(particleFall3, true);
			removeChild(particleFall4, true);
			particleFall = null;
			particleFall1 = null;
			particleFall2 = null;
			particleFall3 = null;
			particleFall4 = null;
		}

		if (!strFall.equalsIgnoreCase("none")) {
			if (strFall.equalsIgnoreCase("snow")) {
				// Five emitters start at the top-left corner (0, desireHeight) at z 16, above
				// every other child; their first int argument and texture names differ.
				particleFall = ParticleLiuxing1.make(15, -50f, 0f, "item1");
				particleFall1 = ParticleLiuxing1.make(15, -70f, 0f, "item2");
				particleFall2 = ParticleLiuxing1.make(15, -80f, 0f, "item3");
				particleFall3 = ParticleLiuxing1.make(15, -90f, 0f, "item4");
				particleFall4 = ParticleLiuxing1.make(35, -80f, 0f, "item");
				particleFall.setPosition(0, desireHeight);
				particleFall1.setPosition(0, desireHeight);
				particleFall2.setPosition(0, desireHeight);
				particleFall3.setPosition(0, desireHeight);
				particleFall4.setPosition(0, desireHeight);

				this.addChild(particleFall, 16);
				this.addChild(particleFall1, 16);
				this.addChild(particleFall2, 16);
				this.addChild(particleFall3, 16);
				this.addChild(particleFall4, 16);
			} else if (strFall.equalsIgnoreCase("lanterns")) {
				// The lantern set starts at 20% of the desired height at z 2, below the foreground
				// layer at 3.
				particleFall = Particlekmdup.make(5, 40f, 0f, "red_1");
				particleFall1 = Particlekmdup.make(6, 30f, 0f, "purple_2");
				particleFall2 = Particlekmdup.make(2, 25f, 0f, "orange_3");
				particleFall3 = Particlekmdup.make(3, 50f, 0f, "brown_1");
				particleFall4 = Particlekmdup.make(2, 45f, 0f, "green_3");
				particleFall.setPosition(0, desireHeight * 0.2f);
				particleFall1.setPosition(0, desireHeight * 0.2f);
				particleFall2.setPosition(0, desireHeight * 0.2f);
				particleFall3.setPosition(0, desireHeight * 0.2f);
				particleFall4.setPosition(0, desireHeight * 0.2f);
				this.addChild(particleFall, 2);
				this.addChild(particleFall1, 2);
				this.addChild(particleFall2, 2);
				this.addChild(particleFall3, 2);
				this.addChild(particleFall4, 2);
			}

		}

	}

	/**
	 * Acts only when the stored value differs from bHasSnow, and removes the old emitter before
	 * making a new one, so at most one exists.
	 */
	public void setHasSnow(SharedPreferences sp) {
		boolean hasSnow = sp.getBoolean("has_snow", true);
		if (hasSnow != bHasSnow) {
			bHasSnow = hasSnow;
			if (this.emitter != null) {
				removeChild(this.emitter, true);
				this.emitter = null;
			}
			if (bHasSnow) {
				this.emitter = ParticleLiuxing.make();
				this.addChild(this.emitter, 1);
				// The emitter is moved to 90% of the desired height only when its centre of
				// gravity is the zero point; otherwise it keeps the position ParticleLiuxing gave
				// it.
				if (WYPoint.isEqual(this.emitter.getCenterOfGravity(),
						WYPoint.makeZero())) {
					this.emitter.setPosition(0, desireHeight * 0.9f);
				}
			}
		}
	}

	public void setHasMoon(SharedPreferences sp) {
		boolean hasMoon = sp.getBoolean("has_moon", true);
		// bHasMoon starts true, as the sprite starts visible, so a stored false on the first call
		// hides the moon.
		if (hasMoon != bHasMoon) {
			bHasMoon = hasMoon;
			// Hides first, then shows again when enabled; a stored true after a false makes the
			// moon visible again.
			spMoon.setVisible(false);
			if (bHasMoon) {
				spMoon.setVisible(true);
			}
		}
	}

	/**
	 * Creates the touch emitter stopped, so nothing appears until wyTouchesBegan moves and resets
	 * it; the preference defaults to true.
	 */
	public void setHasTouchEffect(SharedPreferences sp) {
		boolean hasTouchEffect = sp.getBoolean("touch_effect", true);
		if (hasTouchEffect != bHasTouchEffect) {
			bHasTouchEffect = hasTouchEffect;
			if (this.clickEmitter != null) {
				removeChild(this.clickEmitter, true);
				this.clickEmitter = null;
			}
			if (bHasTouchEffect) {
				this.clickEmitter = ParticleFlower.make();
				this.clickEmitter.stopSystem();
				this.addChild(this.clickEmitter, indexClickEmitter);
			}
		}
	}

	/**
	 * Ping-pong animation p2 to p5, then back p5 to p1: nine frames at timeFuFrame (0.2 s) each,
	 * looped forever at pointFu with scale 0.9.
	 */
	private void initFu() {
		spAnim = Sprite.make(Texture2D.make("p1.png"));
		spAnim.setPosition(pointFu);
		spPre.addChild(spAnim, indexAction);
		spAnim.scale(0.9f);

		// 创建多张图片的动画
		Animation anim = new Animation(0, 0.2f, null);
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p2.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p3.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p4.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p5.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p5.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p4.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p3.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p2.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p1.png")));
		Animate animate = (Animate) Animate.make(anim).autoRelease();

		Action repeat = (Action) RepeatForever.make(animate).autoRelease();
		spAnim.runAction(repeat);

		spAnim.runAction(repeat);

	}

	/**
	 * Same animation as initFu on a second sprite at pointFu1, which is 66% of the foreground
	 * width instead of 32%.
	 */
	private void initFu1() {
		spAnim = Sprite.make(Texture2D.make("p1.png"));
		spAnim.setPosition(pointFu1);
		spPre.addChild(spAnim, indexAction);
		spAnim.scale(0.9f);

		// 创建多张图片的动画
		Animation anim = new Animation(0, 0.2f, null);
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p2.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p3.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p4.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p5.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p5.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p4.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p3.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p2.png")));
		anim.addFrame(SpriteFrame
				.make(timeFuFrame, Texture2D.make("p1.png")));
		Animate animate = (Animate) Animate.make(anim).autoRelease();

		Action repeat = (Action) RepeatForever.make(animate).autoRelease();
		spAnim.runAction(repeat);

		spAnim.runAction(repeat);

	}

	/**
	 * Nine frames h2 to h10 at 0.3 s each, looped at full scale at pointSuperRabbit; unlike
	 * initFu, the sequence does not return to the first texture.
	 */
	private void initSuperRabbit() {
		spAnim = Sprite.make(Texture2D.make("h1.png"));
		spAnim.setPosition(pointSuperRabbit);
		spPre.addChild(spAnim, indexAction);
		spAnim.scale(1f);

		// 创建多张图片的动画
		Animation anim = new Animation(0, 0.15f, null);
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h2.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h3.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h4.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h5.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h6.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h7.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h8.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h9.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbitFrame,
				Texture2D.make("h10.png")));
		Animate animate = (Animate) Animate.make(anim).autoRelease();

		Action repeat = (Action) RepeatForever.make(animate).autoRelease();
		spAnim.runAction(repeat);

		spAnim.runAction(repeat);

	}

	/**
	 * Fourteen frames tu01 to tu14 at 0.2 s each are looped, while a second repeating action moves
	 * the sprite across.
	 */
	private void initSuperRabbit1() {
		spAnim = Sprite.make(Texture2D.make("tu01.png"));
		spAnim.setPosition(pointSuperRabbit1);
		spPre.addChild(spAnim, indexAction);
		spAnim.scale(1f);

		// 创建多张图片的动画
		Animation anim = new Animation(0, 0.2f, null);
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu01.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu02.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu03.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu04.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu05.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu06.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu07.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu08.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu09.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu10.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu11.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu12.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu13.png")));
		anim.addFrame(SpriteFrame.make(timeSuperRabbit1Frame,
				Texture2D.make("tu14.png")));
		Animate animate = (Animate) Animate.make(anim).autoRelease();

		Action repeat = (Action) RepeatForever.make(animate).autoRelease();
		spAnim.runAction(repeat);

		// Place jumps to x equal to the background texture width at a fixed y, then MoveBy shifts
		// left by that width over 16 s to end at x 0. Repeated forever, so the sprite keeps
		// crossing leftward in spPre's coordinates.
		Sequence seq = Sequence.make(Place.make(spBg.getWidth(),
				pointSuperRabbit1.y), MoveBy.make(timeSuperRabbit1Move,
				-spBg.getWidth(), 0));
		seq.autoRelease();
		Action repeat1 = (Action) RepeatForever.make(seq).autoRelease();
		// 移动动作
		spAnim.runAction(repeat1);

	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Converts the Android touch position, whose y grows downward, into GL coordinates before
		// placing the emitter.
		WYPoint loc = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		if (this.clickEmitter != null) {
			this.clickEmitter.setPosition(loc);
			this.clickEmitter.resetSystem();
		}
		return false;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		// While dragging, the emitter follows the finger without a reset and the event counts as
		// handled; without an emitter, the base Layer handles it.
		WYPoint loc = Director.getInstance().convertToGL(event.getX(),
				event.getY());

		boolean ret = false;
		if (this.clickEmitter != null) {
			this.clickEmitter.setPosition(loc);
			ret = true;
		} else {
			ret = super.wyTouchesMoved(event);
		}

		return ret;
	}

	/**
	 * Each layer moves along x by the pixel offset times its ratio; an xPixelOffset of -200 puts
	 * the background at -180, the foreground at -200, and the moon, light and horse at -240. y
	 * stays 0.
	 */
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		this.layerBg.setPosition(xPixelOffset * this.ratioBg, 0);
		this.layerMoon.setPosition(xPixelOffset * ratioMoon, 0);
		this.layerPre.setPosition(xPixelOffset * ratioPre, 0);
		this.layerPre1.setPosition(xPixelOffset * ratioLig, 0);
		this.layerPre2.setPosition(xPixelOffset * ratioHorse, 0);

	}
}
