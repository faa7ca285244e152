/* Stand-in for libGDX's Scaling (obfuscated name): how a source size is scaled into a target area. */
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public enum ac {
	/** Keeps the aspect ratio and fits inside the target (may leave bars). */
	fit,
	/** Keeps the aspect ratio and covers the whole target (may crop). */
	fill;

	/** The scaled size of a source of the given size put into the target. */
	public Vector2 apply (float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
		float targetRatio = targetHeight / targetWidth;
		float sourceRatio = sourceHeight / sourceWidth;
		float scale;
		if (this == fit)
			scale = targetRatio > sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
		else
			scale = targetRatio < sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
		return new Vector2(sourceWidth * scale, sourceHeight * scale);
	}
}
