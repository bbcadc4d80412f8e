package cn.zentetra.wall.chinese_02;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

/** Endless shooting stars that streak down to the right across the sky. */
public class ParticleLiuxing extends ParticleSystem {
	protected ParticleLiuxing() {
		super(6);
		setTexture(Texture2D.make("flash_star1.png"));
		setLife(1.5f, 0.5f);
		setSpeed(400, 100);
		setDirectionAngle(-30, 10);
		setParticlePositionVariance(WiEngineLiveWallpaperService.getInstance().getWallpaperDesiredMinimumWidth(), 40);
	}

	public static ParticleLiuxing make() {
		return new ParticleLiuxing();
	}
}
