/* Stand-in for libGDX's Box2D Shape: the base of the shapes; a fixture copies its shape's bounds when it is made. */
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {

	/** Writes the shape's bounds in body coordinates to out: minX, minY, maxX, maxY. */
	abstract void bounds (float[] out);

	/** The area used for the mass: 0 for edges and chains, as in Box2D. */
	abstract float area ();

	/** dispose */
	public void c () {
		dispose();
	}

	/** Nothing to free: the shape holds no native memory. */
	public void dispose () {
	}
}
