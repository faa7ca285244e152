/* Stand-in for libGDX's Box2D FixtureDef: the shape (written as a or shape) and the sensor flag of a new fixture. */
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {

	/** shape */
	public Shape a;
	public Shape shape;
	public boolean isSensor;

	/** The shape set under either name. */
	Shape fixtureShape () {
		return shape != null ? shape : a;
	}
}
