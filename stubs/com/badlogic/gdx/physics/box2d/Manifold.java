/* Stand-in for libGDX's Box2D Manifold: the contact normal, a unit axis from fixture A to fixture B (e.g. (0,-1) when
 * A lands on B, (1,0) when A hits B from its left). */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Manifold {

	final Vector2 localNormal = new Vector2();

	/** getLocalNormal */
	public Vector2 a () {
		return localNormal;
	}

	public Vector2 getLocalNormal () {
		return localNormal;
	}
}
