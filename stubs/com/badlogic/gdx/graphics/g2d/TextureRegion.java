/* Stand-in for libGDX's TextureRegion; its members live in the obfuscated base g2d.n. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class TextureRegion extends n {

	public TextureRegion () {
	}

	public TextureRegion (m texture) {
		super(texture);
	}

	public TextureRegion (m texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

	public TextureRegion (n region) {
		super(region);
	}

	public TextureRegion (n region, int x, int y, int width, int height) {
		super(region, x, y, width, height);
	}
}
