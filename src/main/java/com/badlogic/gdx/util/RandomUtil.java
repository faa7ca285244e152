package com.badlogic.gdx.util;

import java.util.Random;

/** Random numbers for effects, gifts and the masked counters. */
public class RandomUtil {
	static final Random random = new Random();

	/** @return a random float between a and b (in either order). */
	public static float random(float a, float b) {
		return a + random.nextFloat() * (b - a);
	}

	/** @return a random index from 0 to count - 1. */
	public static int random(int count) {
		return random.nextInt(count);
	}
}
