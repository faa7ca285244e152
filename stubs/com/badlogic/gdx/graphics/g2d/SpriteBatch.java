/* Stand-in for libGDX's SpriteBatch: keeps whether it is between begin and end; draws nothing. */
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch implements Batch {

	private boolean drawing;

	@Override
	public void b () {
		if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	@Override
	public void c () {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	@Override
	public void f () {
	}

	@Override
	public void draw (TextureRegion region, float x, float y, float width, float height) {
	}

	@Override
	public void v_ () {
	}
}
