/* Stand-in for libGDX's Vector3, the camera position. */
package com.badlogic.gdx.math;

public class Vector3 {

	public float x;
	public float y;
	public float z;

	/** set */
	public Vector3 a (float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
