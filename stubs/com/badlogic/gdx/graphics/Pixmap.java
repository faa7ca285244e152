/* Stand-in for libGDX's Pixmap: keeps its size only; no pixels. */
package com.badlogic.gdx.graphics;

public class Pixmap implements com.badlogic.gdx.utils.f {

	/** Pixmap.Format. */
	public enum Format {
		RGBA8888
	}

	final int width;
	final int height;

	public Pixmap (int width, int height, Format format) {
		this.width = width;
		this.height = height;
	}

	/** setColor: nothing is drawn. */
	public void a (com.badlogic.gdx.graphics.Color color) {
	}

	/** fill: nothing is drawn. */
	public void b () {
	}

	@Override
	public void v_ () {
	}
}
