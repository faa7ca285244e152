/* Stand-in for libGDX's Box2D ContactFilter. */
package com.badlogic.gdx.physics.box2d;

public interface ContactFilter {

	/** shouldCollide: asked when two fixtures come near; false means they never touch while they stay near. */
	boolean a (Fixture fixtureA, Fixture fixtureB);
}
