/* Stand-in for libGDX's Box2D Contact: two near fixtures, whether they touch, and whether their collision is enabled
 * for this step. */
package com.badlogic.gdx.physics.box2d;

public class Contact {

	final Fixture fixtureA;
	final Fixture fixtureB;
	final Manifold manifold = new Manifold();
	boolean touching;
	boolean enabled = true;
	boolean destroyed;
	int seen;

	Contact (Fixture fixtureA, Fixture fixtureB) {
		this.fixtureA = fixtureA;
		this.fixtureB = fixtureB;
	}

	/** getFixtureA */
	public Fixture b () {
		return fixtureA;
	}

	/** getFixtureB */
	public Fixture c () {
		return fixtureB;
	}

	public void setEnabled (boolean flag) {
		enabled = flag;
	}

	boolean isSensor () {
		return fixtureA.sensor || fixtureB.sensor;
	}
}
