/* Stand-in for libGDX's Vector2 (obfuscated name): both field spellings, x/d and y/e, are kept equal by every mutator. */
package com.badlogic.gdx.math;

public class n {

	public float d;
	public float e;
	public float x;
	public float y;

	public n () {
	}

	public n (float x, float y) {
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

	public n b (float x, float y) {
		this.d = this.x = x;
		this.e = this.y = y;
		return this;
	}

	public n set (float x, float y) {
		return b(x, y);
	}
}
