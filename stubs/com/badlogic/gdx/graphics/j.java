/* Stand-in for libGDX's Camera (obfuscated name): a position; nothing is projected since nothing is drawn. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class j {

	public final Vector3 a = new Vector3();

	/** update */
	public void a () {
	}
}
