package cn.zentetra.wall.chinese_02;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;

/**
 * Endless snow of texture name + ".png", spread across the wallpaper's width from the emitter's
 * left edge. Particles move straight up at the given speed, so a negative speed falls.
 */
public class ParticleLiuxing1 extends ParticleSystem {
	protected ParticleLiuxing1(int count, float speed, float speedVariance, String name) {
		super(count);
		float halfWidth = WiEngineLiveWallpaperService.getInstance().getWallpaperDesiredMinimumWidth() / 2f;
		setTexture(Texture2D.make(name + ".png"));
		setLife(16, 4);
		setSpeed(speed, speedVariance);
		setDirectionAngle(90, 10);
		setCenterOfGravity(WYPoint.make(halfWidth, 0));
		setParticlePositionVariance(halfWidth, 0);
	}

	public static ParticleLiuxing1 make(int count, float speed, float speedVariance, String name) {
		return new ParticleLiuxing1(count, speed, speedVariance, name);
	}
}
