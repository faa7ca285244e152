/* Stand-in for libGDX's Vector2; its members live in the obfuscated base math.n. */
package com.badlogic.gdx.math;

public class Vector2 extends n {

	public Vector2 () {
	}

	public Vector2 (float x, float y) {
		super(x, y);
	}
}
