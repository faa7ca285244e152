/* Stand-in for libGDX's Graphics: the time the last frame took, set by the backend's frame loop. */
package com.badlogic.gdx;

public class Graphics {

	/** Set by the backend before each frame. */
	public float deltaTime;
	/** The number of frames rendered so far. */
	public long frameId;

	/** getDeltaTime, in seconds */
	public float e () {
		return deltaTime;
	}
}
