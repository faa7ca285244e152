/* Stand-in for libGDX's Box2D ContactFilter (obfuscated name). */
package com.badlogic.gdx.physics.box2d;

public interface c_2 {

	/** shouldCollide: asked when two fixtures come near; false means they never touch while they stay near. */
	boolean a (Fixture fixtureA, Fixture fixtureB);
}
