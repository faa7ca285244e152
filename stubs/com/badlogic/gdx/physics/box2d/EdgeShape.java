/* Stand-in for libGDX's Box2D EdgeShape: a segment, collided as a box of no thickness. */
package com.badlogic.gdx.physics.box2d;

/** The ghost vertices are not kept: they only smooth collisions across neighbouring edges, which the bounds
 * approximation has no need of. */
public class EdgeShape extends Shape {

	private float x1, y1, x2, y2;

	public void set (float v1X, float v1Y, float v2X, float v2Y) {
		x1 = v1X;
		y1 = v1Y;
		x2 = v2X;
		y2 = v2Y;
	}

	/** setVertex0 */
	public void a (float x, float y) {
		setVertex0(x, y);
	}

	public void setVertex0 (float x, float y) {
	}

	/** setVertex3 */
	public void b (float x, float y) {
		setVertex3(x, y);
	}

	public void setVertex3 (float x, float y) {
	}

	@Override
	void bounds (float[] out) {
		out[0] = Math.min(x1, x2);
		out[1] = Math.min(y1, y2);
		out[2] = Math.max(x1, x2);
		out[3] = Math.max(y1, y2);
	}

	@Override
	float area () {
		return 0;
	}
}
