/* Stand-in for libGDX's Box2D PolygonShape: a box, possibly offset and rotated, kept as its bounds. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class PolygonShape extends Shape {

	private float minX, minY, maxX, maxY;
	private float area;

	public void setAsBox (float hx, float hy) {
		setAsBox(hx, hy, 0, 0, 0);
	}

	public void setAsBox (float hx, float hy, Vector2 center, float angle) {
		setAsBox(hx, hy, center.x, center.y, angle);
	}

	private void setAsBox (float hx, float hy, float cx, float cy, float angle) {
		float cos = Math.abs((float)Math.cos(angle)), sin = Math.abs((float)Math.sin(angle));
		float ex = hx * cos + hy * sin, ey = hx * sin + hy * cos;
		minX = cx - ex;
		minY = cy - ey;
		maxX = cx + ex;
		maxY = cy + ey;
		area = 4 * hx * hy;
	}

	@Override
	void bounds (float[] out) {
		out[0] = minX;
		out[1] = minY;
		out[2] = maxX;
		out[3] = maxY;
	}

	@Override
	float area () {
		return area;
	}
}
