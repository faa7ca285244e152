/* Stand-in for libGDX's Box2D BodyDef (obfuscated name): a new body's settings under both spellings the files write. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** a/type, b_4/position (one vector), j/fixedRotation, m/gravityScale; World.createBody takes the one that is set. */
public class a_2 {

	/** BodyType (obfuscated name); same constants as BodyDef.BodyType. */
	public enum a_3 {
		StaticBody, KinematicBody, DynamicBody
	}

	/** type */
	public BodyDef.BodyType a = BodyDef.BodyType.StaticBody;
	public BodyDef.BodyType type = BodyDef.BodyType.StaticBody;
	/** position; the same vector as {@link #position} */
	public final Vector2 b_4 = new Vector2();
	public final Vector2 position = b_4;
	/** fixedRotation */
	public boolean j;
	public boolean fixedRotation;
	/** gravityScale */
	public float m = 1;
	public float gravityScale = 1;

	/** The type set under either name: the one that is not the default wins. */
	BodyDef.BodyType bodyType () {
		if (a != null && a != BodyDef.BodyType.StaticBody) return a;
		return type != null ? type : BodyDef.BodyType.StaticBody;
	}

	boolean isFixedRotation () {
		return j || fixedRotation;
	}

	float bodyGravityScale () {
		return m != 1 ? m : gravityScale;
	}
}
