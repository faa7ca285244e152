/* Stand-in for libGDX's Polyline: local vertices and a position. */
package com.badlogic.gdx.math;

public class Polyline {

	private final float[] vertices;
	private float x;
	private float y;

	public Polyline (float[] vertices) {
		this.vertices = vertices;
	}

	public float[] a () {
		return vertices;
	}

	public void a (float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float b () {
		return x;
	}

	public float c () {
		return y;
	}
}
