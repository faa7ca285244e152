/* Stand-in for libGDX's Batch. Nothing is drawn: begin, end and flush only keep the drawing state. */
package com.badlogic.gdx.graphics.g2d;

public interface Batch extends com.badlogic.gdx.utils.f {

	/** begin */
	void b ();

	/** end */
	void c ();

	/** flush */
	void f ();

	/** Draws a region over a rectangle. */
	void draw (TextureRegion region, float x, float y, float width, float height);
}
