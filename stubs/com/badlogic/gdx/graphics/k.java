/* Stand-in for libGDX's Pixmap (obfuscated name): keeps its size only; no pixels. */
package com.badlogic.gdx.graphics;

public class k implements com.badlogic.gdx.utils.f {

	/** Pixmap.Format. */
	public enum b_2 {
		RGBA8888
	}

	final int width;
	final int height;

	public k (int width, int height, b_2 format) {
		this.width = width;
		this.height = height;
	}

	/** setColor: nothing is drawn. */
	public void a (com.badlogic.gdx.graphics.b_2 color) {
	}

	/** fill: nothing is drawn. */
	public void b () {
	}

	@Override
	public void v_ () {
	}
}
