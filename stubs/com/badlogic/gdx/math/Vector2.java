/* Stand-in for libGDX's Vector2: both field spellings, x/d and y/e, are kept equal by every mutator. */
package com.badlogic.gdx.math;

public class Vector2 {

	public float d;
	public float e;
	public float x;
	public float y;

	public Vector2 () {
	}

	public Vector2 (float x, float y) {
		b(x, y);
	}

	public static float a (float x, float y) {
		return (float)Math.sqrt(x * x + y * y);
	}

	public static float len (float x, float y) {
		return a(x, y);
	}

	public float a () {
		return a(x, y);
	}

	public Vector2 b (float x, float y) {
		this.d = this.x = x;
		this.e = this.y = y;
		return this;
	}

	public Vector2 set (float x, float y) {
		return b(x, y);
	}
}
