package com.badlogic.gdx.enemies;

import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.physics.box2d.World;

/** A monster that walks on the ground by itself (movement.setAutoWalk). With turnAtWalls it turns round at a wall or
 * at a ledge it senses; without, it stops there, and a walker that has stood still for a while becomes idle
 * ({@link #scheduleIdle()}, which the cavemen answer by dying). */
public class WalkingEnemy extends EnemyMonster {
	/** Time a walker may stand still (on the ground, trying to walk) before it becomes idle. */
	static final float STUCK_TIME = 0.5f;

	protected boolean turnAtWalls = true;

	float lastX;
	float stuckTime;

	public WalkingEnemy(World world) {
		super(world);
		hasSensors = true;
	}

	@Override
	public void turnAround() {
		if (turnAtWalls) {
			super.turnAround();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		checkStuck(delta);
	}

	private void checkStuck(float delta) {
		boolean walking = movement.getMovingLeft() || movement.getMovingRight();
		if (isDead() || body == null || !walking || !isOnGround() || Math.abs(getX() - lastX) > 0.5f) {
			stuckTime = 0;
		} else {
			stuckTime += delta;
			if (stuckTime >= STUCK_TIME) {
				stuckTime = 0;
				if (turnAtWalls) {
					turnAround();
				} else {
					scheduleIdle();
				}
			}
		}
		lastX = getX();
	}
}
