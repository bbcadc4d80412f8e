package cn.zentetra.wall.chinese_02;

/** Endless lanterns of texture name + ".png", spread across the width like the snow; a positive speed rises. */
public class Particlekmdup extends ParticleLiuxing1 {
	protected Particlekmdup(int count, float speed, float speedVariance, String name) {
		super(count, speed, speedVariance, name);
	}

	public static Particlekmdup make(int count, float speed, float speedVariance, String name) {
		return new Particlekmdup(count, speed, speedVariance, name);
	}
}
