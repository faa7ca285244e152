package com.badlogic.gdx.n.b;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.c_2;

class A2Closure20 implements c_2
 {
	final a_2 outer;

	A2Closure20 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.physics.box2d.c_2#a(com.badlogic.gdx.physics.box2d.Fixture, com.badlogic.gdx.physics.box2d.Fixture)
	 */
	@Override
	public boolean a (Fixture fixtureA, Fixture fixtureB) {
		if (fixtureA.e() instanceof com.badlogic.gdx.j.b_2
			&& fixtureB.e() instanceof com.badlogic.gdx.j.b_2) {
			com.badlogic.gdx.j.b_2 ca = (com.badlogic.gdx.j.b_2)fixtureA.e();
			com.badlogic.gdx.j.b_2 cb = (com.badlogic.gdx.j.b_2)fixtureB.e();
			// both sides must accept the collision
			return ca.a (cb) && cb.a (ca);
		}
		return false;
	}
}
