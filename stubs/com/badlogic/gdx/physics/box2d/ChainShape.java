/* Stand-in for libGDX's Box2D ChainShape: an open chain, collided as the box around its vertices. */
package com.badlogic.gdx.physics.box2d;

public class ChainShape extends Shape {

	private float[] vertices = new float[0];

	/** createChain: vertices as x,y pairs */
	public void a (float[] vertices) {
		if (vertices.length < 4) throw new IllegalArgumentException("A chain needs at least 2 vertices.");
		this.vertices = vertices.clone();
	}

	@Override
	void bounds (float[] out) {
		out[0] = out[1] = out[2] = out[3] = 0;
		for (int i = 0; i + 1 < vertices.length; i += 2) {
			if (i == 0 || vertices[i] < out[0]) out[0] = vertices[i];
			if (i == 0 || vertices[i + 1] < out[1]) out[1] = vertices[i + 1];
			if (i == 0 || vertices[i] > out[2]) out[2] = vertices[i];
			if (i == 0 || vertices[i + 1] > out[3]) out[3] = vertices[i + 1];
		}
	}

	@Override
	float area () {
		return 0;
	}
}
