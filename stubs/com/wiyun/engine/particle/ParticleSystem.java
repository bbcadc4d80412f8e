/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Keeps the settings that its subclass makes; no particle is drawn. It emits while active: a
 * duration of -1 emits for ever, and a finite one stops when it has passed.
 */
public class ParticleSystem extends Node {
	private final int totalParticles;
	private Texture2D texture;
	private float duration = -1;
	private float life;
	private float lifeVariance;
	private float speed;
	private float speedVariance;
	private float angle;
	private float angleVariance;
	private WYPoint positionVariance = WYPoint.makeZero();
	private WYPoint centerOfGravity = WYPoint.makeZero();
	private boolean autoRemoveOnFinish;
	private boolean active = true;
	private float elapsed;

	protected ParticleSystem(int totalParticles) {
		this.totalParticles = totalParticles;
		schedule(new TargetSelector(this, "update(float)", new Object[] { 0f }));
	}

	/** Once the duration has passed it stops; with auto removal it leaves its parent when its last particle has lived. */
	public void update(float delta) {
		elapsed += delta;
		if (duration >= 0 && elapsed >= duration) {
			active = false;
			if (autoRemoveOnFinish && elapsed >= duration + life + lifeVariance && getParent() != null) {
				getParent().removeChild(this, true);
			}
		}
	}

	public void stopSystem() {
		active = false;
	}

	public void resetSystem() {
		active = true;
		elapsed = 0;
	}

	public boolean isActive() {
		return active;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public void setLife(float life, float variance) {
		this.life = life;
		lifeVariance = variance;
	}

	public void setSpeed(float speed, float variance) {
		this.speed = speed;
		speedVariance = variance;
	}

	public void setDirectionAngle(float angle, float variance) {
		this.angle = angle;
		angleVariance = variance;
	}

	public void setParticlePositionVariance(float x, float y) {
		positionVariance = WYPoint.make(x, y);
	}

	public void setCenterOfGravity(WYPoint point) {
		centerOfGravity = point;
	}

	public WYPoint getCenterOfGravity() {
		return centerOfGravity;
	}

	public void setAutoRemoveOnFinish(boolean autoRemove) {
		autoRemoveOnFinish = autoRemove;
	}

	@Override
	protected String describe() {
		return String.format(" %s x%d speed %.0f~%.0f angle %.0f~%.0f life %.1f~%.1f from (%.0f, %.0f)~(%.0f, %.0f)%s",
				texture, totalParticles, speed, speedVariance, angle, angleVariance, life, lifeVariance,
				centerOfGravity.x, centerOfGravity.y, positionVariance.x, positionVariance.y, active ? "" : " stopped");
	}
}
