/* Stand-in for libGDX's Color: the components r, g, b, a; the named colours are static fields. */
package com.badlogic.gdx.graphics;

public class Color {

	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1);
	public static final Color GREEN = new Color(0, 1, 0, 1);
	public static final Color RED = new Color(1, 0, 0, 1);

	public static final Color BLACK = new Color(0, 0, 0, 1);
	/** The dark veil behind a dialog. */
	public static final Color BACKDROP = new Color(0, 0, 0, 0.7f);
	/** The loading screen's background. */
	public static final Color BACKGROUND = new Color(0.2f, 0.4f, 0.1f, 1);
	/** The loading screen's progress bar. */
	public static final Color OVERLAY = new Color(1, 0.85f, 0.2f, 1);

	public float r;
	public float g;
	public float b;
	public float a;

	public Color (float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	/** Color from a packed RGBA8888 int. */
	public Color (int rgba8888) {
		this(((rgba8888 & 0xff000000) >>> 24) / 255f, ((rgba8888 & 0x00ff0000) >>> 16) / 255f,
			((rgba8888 & 0x0000ff00) >>> 8) / 255f, (rgba8888 & 0x000000ff) / 255f);
	}

	/** Copies the components of the given colour into this one. */
	public Color set (Color color) {
		r = color.r;
		g = color.g;
		b = color.b;
		a = color.a;
		return this;
	}
}
