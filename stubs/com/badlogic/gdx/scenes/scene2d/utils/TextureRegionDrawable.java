/* Stand-in for libGDX's TextureRegionDrawable under its real name; its members live in the obfuscated base u.a.c.i. */
package com.badlogic.gdx.scenes.scene2d.utils;

public class TextureRegionDrawable extends com.badlogic.gdx.u.a.c.i {

	public TextureRegionDrawable (com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		super(region);
	}
}
