/* Stand-in for libGDX's Box2D CircleShape: a circle around the body origin. */
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {

	float radius;

	public void setRadius (float radius) {
		this.radius = radius;
	}

	@Override
	void bounds (float[] out) {
		out[0] = -radius;
		out[1] = -radius;
		out[2] = radius;
		out[3] = radius;
	}

	@Override
	float area () {
		return (float)Math.PI * radius * radius;
	}
}
