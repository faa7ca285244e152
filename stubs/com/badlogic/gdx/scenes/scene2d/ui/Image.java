/* Stand-in for libGDX's scene2d Image under its real name; all its members live in the obfuscated base u.a.b.b_2. */
package com.badlogic.gdx.scenes.scene2d.ui;

public class Image extends com.badlogic.gdx.u.a.b.b_2 {

	public Image (com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		super(region);
	}

	public Image (com.badlogic.gdx.u.a.c.Drawable drawable) {
		super(drawable);
	}
}
