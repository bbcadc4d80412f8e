package cn.zentetra.wall.chinese_02;

/** One firework burst, shaped like the bloom, that removes itself once its last spark has faded. */
public class ParticleFirworks extends ParticleFlower {
	protected ParticleFirworks() {
		super(150, "flash_star3.png");
		setAutoRemoveOnFinish(true);
	}

	public static ParticleFirworks make() {
		return new ParticleFirworks();
	}
}
