package cn.zentetra.wall.chinese_02;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

/** One short bloom burst in all directions. It stays when done, so that resetSystem can play it again. */
public class ParticleFlower extends ParticleSystem {
	protected ParticleFlower(int totalParticles, String texture) {
		super(totalParticles);
		setTexture(Texture2D.make(texture));
		setDuration(0.3f);
		setLife(1.5f, 0.5f);
		setSpeed(120, 40);
		setDirectionAngle(90, 360);
	}

	public static ParticleFlower make() {
		return new ParticleFlower(60, "flash_star2.png");
	}
}
