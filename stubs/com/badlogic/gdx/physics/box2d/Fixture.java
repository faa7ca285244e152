/* Stand-in for libGDX's Box2D Fixture: a shape kept as its bounds on a body; sensor flag, density, friction,
 * restitution and user data. */
package com.badlogic.gdx.physics.box2d;

public class Fixture {

	final Body body;
	final int id;
	final float localMinX, localMinY, localMaxX, localMaxY;
	/** the radius for a circle, 0 for the other shapes */
	final float radius;
	final float area;
	boolean sensor;
	float density;
	float friction = 0.2f;
	float restitution;
	Object userData;
	/** bounds in world coordinates, updated whenever the body moves */
	float minX, minY, maxX, maxY;

	Fixture (Body body, int id, Shape shape, float density, boolean sensor) {
		this.body = body;
		this.id = id;
		float[] bounds = new float[4];
		shape.bounds(bounds);
		localMinX = bounds[0];
		localMinY = bounds[1];
		localMaxX = bounds[2];
		localMaxY = bounds[3];
		radius = shape instanceof CircleShape ? ((CircleShape)shape).radius : 0;
		area = shape.area();
		this.density = density;
		this.sensor = sensor;
	}

	/** Places the world bounds for a body at (x, y) turned by angle. */
	void synchronize (float x, float y, float angle) {
		if (angle == 0) {
			minX = x + localMinX;
			minY = y + localMinY;
			maxX = x + localMaxX;
			maxY = y + localMaxY;
			return;
		}
		float cos = (float)Math.cos(angle), sin = (float)Math.sin(angle);
		if (radius > 0) {
			float cx = (localMinX + localMaxX) / 2, cy = (localMinY + localMaxY) / 2;
			float wx = x + cx * cos - cy * sin, wy = y + cx * sin + cy * cos;
			minX = wx - radius;
			minY = wy - radius;
			maxX = wx + radius;
			maxY = wy + radius;
			return;
		}
		minX = minY = Float.MAX_VALUE;
		maxX = maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			float lx = i < 2 ? localMinX : localMaxX, ly = i % 2 == 0 ? localMinY : localMaxY;
			float wx = x + lx * cos - ly * sin, wy = y + lx * sin + ly * cos;
			minX = Math.min(minX, wx);
			minY = Math.min(minY, wy);
			maxX = Math.max(maxX, wx);
			maxY = Math.max(maxY, wy);
		}
	}

	/** setUserData */
	public void a (Object userData) {
		this.userData = userData;
	}

	public void setUserData (Object userData) {
		this.userData = userData;
	}

	/** getUserData */
	public Object e () {
		return userData;
	}

	/** setSensor */
	public void a (boolean sensor) {
		this.sensor = sensor;
	}

	public void setSensor (boolean sensor) {
		this.sensor = sensor;
	}

	/** setDensity; the body's mass follows at its next resetMassData, as in Box2D. */
	public void a (float density) {
		this.density = density;
	}

	public void setDensity (float density) {
		this.density = density;
	}

	/** setFriction */
	public void b (float friction) {
		this.friction = friction;
	}

	/** setRestitution */
	public void c (float restitution) {
		this.restitution = restitution;
	}
}
