/* Stand-in for libGDX's TextureRegion; its members live in the obfuscated base g2d.n. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends n {

	public TextureRegion () {
	}

	public TextureRegion (Texture texture) {
		super(texture);
	}

	public TextureRegion (Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

	public TextureRegion (n region) {
		super(region);
	}

	public TextureRegion (n region, int x, int y, int width, int height) {
		super(region, x, y, width, height);
	}
}
