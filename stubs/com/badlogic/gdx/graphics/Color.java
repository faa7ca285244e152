/* Stand-in for libGDX's Color under its real name; the fields and the obfuscated constants live in graphics.b_2. */
package com.badlogic.gdx.graphics;

public class Color extends b_2 {

	public static final Color BLACK = new Color(0, 0, 0, 1);
	/** The dark veil behind a dialog. */
	public static final Color BACKDROP = new Color(0, 0, 0, 0.7f);
	/** The loading screen's background. */
	public static final Color BACKGROUND = new Color(0.2f, 0.4f, 0.1f, 1);
	/** The loading screen's progress bar. */
	public static final Color OVERLAY = new Color(1, 0.85f, 0.2f, 1);

	public Color (float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}
