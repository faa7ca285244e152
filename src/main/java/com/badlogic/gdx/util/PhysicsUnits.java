package com.badlogic.gdx.util;

/** Scale between screen pixels and Box2D metres. */
public class PhysicsUnits {
	/** Pixels per metre. */
	public static final float PIXELS_PER_METER = 100f;

	public static float toMeters(float pixels) {
		return pixels / PIXELS_PER_METER;
	}

	public static float fromPhysics(float meters) {
		return meters * PIXELS_PER_METER;
	}
}
