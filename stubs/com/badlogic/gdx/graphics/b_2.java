/* Stand-in for libGDX's Color (obfuscated name): r, g, b, a are the fields I, J, K, L; the named colours are static fields. */
package com.badlogic.gdx.graphics;

public class b_2 {

	public static final Color b_4 = new Color(0, 0, 0, 1);
	public static final Color c = new Color(1, 1, 1, 1);
	public static final Color e = new Color(0.5f, 0.5f, 0.5f, 1);
	public static final Color n = new Color(0, 1, 0, 1);
	public static final Color z = new Color(1, 0, 0, 1);

	public float I;
	public float J;
	public float K;
	public float L;

	public b_2 (float r, float g, float b, float a) {
		I = r;
		J = g;
		K = b;
		L = a;
	}

	/** Color from a packed RGBA8888 int. */
	public b_2 (int rgba8888) {
		this(((rgba8888 & 0xff000000) >>> 24) / 255f, ((rgba8888 & 0x00ff0000) >>> 16) / 255f,
			((rgba8888 & 0x0000ff00) >>> 8) / 255f, (rgba8888 & 0x000000ff) / 255f);
	}

	/** Copies the components of the given colour into this one. */
	public b_2 set (b_2 color) {
		I = color.I;
		J = color.J;
		K = color.K;
		L = color.L;
		return this;
	}
}
