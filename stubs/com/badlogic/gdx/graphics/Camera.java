/* Stand-in for libGDX's Camera: a position; nothing is projected since nothing is drawn. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class Camera {

	public final Vector3 a = new Vector3();

	/** update */
	public void a () {
	}
}
