/*
 * Decides whether two fixtures may collide: the pair passes only when the objects both fixtures
 * return from e() are Collidable and each one's shouldCollide accepts the other.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.ContactFilter;

class CollidableContactFilter implements ContactFilter
 {
	final GameLayer outer;

	CollidableContactFilter (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public boolean a (Fixture fixtureA, Fixture fixtureB) {
		if (fixtureA.e() instanceof com.badlogic.gdx.level2.Collidable
			&& fixtureB.e() instanceof com.badlogic.gdx.level2.Collidable) {
			com.badlogic.gdx.level2.Collidable ca = (com.badlogic.gdx.level2.Collidable)fixtureA.e();
			com.badlogic.gdx.level2.Collidable cb = (com.badlogic.gdx.level2.Collidable)fixtureB.e();
			// both sides must accept the collision
			return ca.shouldCollide (cb) && cb.shouldCollide (ca);
		}
		// A pair where either side is not Collidable is rejected, including one where e() returns
		// null, since instanceof is false for null.
		return false;
	}
}
