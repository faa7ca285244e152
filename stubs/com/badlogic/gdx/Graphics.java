/* Stand-in for libGDX's Graphics: the time the last frame took, set by the backend's frame loop. */
package com.badlogic.gdx;

public class Graphics {

	/** Set by the backend before each frame. */
	public float deltaTime;

	/** getDeltaTime, in seconds */
	public float e () {
		return deltaTime;
	}
}
