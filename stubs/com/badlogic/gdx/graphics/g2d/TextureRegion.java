/* Stand-in for libGDX's TextureRegion: a texture and a rectangle in it, in pixels. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {

	Texture texture;
	int x;
	int y;
	int width;
	int height;

	public TextureRegion () {
	}

	public TextureRegion (Texture texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public TextureRegion (Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public TextureRegion (TextureRegion region) {
		this(region.texture, region.x, region.y, region.width, region.height);
	}

	/** A region relative to the given one. */
	public TextureRegion (TextureRegion region, int x, int y, int width, int height) {
		this(region.texture, region.x + x, region.y + y, width, height);
	}

	/** getTexture */
	public Texture k () {
		return texture;
	}

	public Texture getTexture () {
		return texture;
	}

	/** getRegionX */
	public int p () {
		return x;
	}

	/** getRegionY */
	public int q () {
		return y;
	}

	/** getRegionWidth */
	public int r () {
		return width;
	}

	/** getRegionHeight */
	public int s () {
		return height;
	}

	/** setRegionX */
	public void a (int x) {
		this.x = x;
	}

	/** setRegionWidth */
	public void b (int width) {
		this.width = width;
	}

	/** setRegionHeight */
	public void c (int height) {
		this.height = height;
	}
}
