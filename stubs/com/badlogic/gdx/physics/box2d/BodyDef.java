/* Stand-in for libGDX's Box2D BodyDef; its fields live in the obfuscated base a_2. */
package com.badlogic.gdx.physics.box2d;

public class BodyDef extends a_2 {

	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}
}
