/* Stand-in for libGDX's Viewport: a world size shown in an area of the screen; converts screen
 * pixels (y down) to world coordinates (y up). */
package com.badlogic.gdx.utils.d;

import com.badlogic.gdx.math.Vector2;

public abstract class Viewport {

	float worldWidth, worldHeight;
	/** The area of the screen the world is shown in, in pixels from the bottom left. */
	int screenX, screenY, screenWidth, screenHeight;
	/** The height of the whole screen, to flip touch coordinates. */
	int fullHeight;

	Viewport (float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
		screenWidth = Math.round(worldWidth);
		screenHeight = fullHeight = Math.round(worldHeight);
	}

	/** update(screenWidth, screenHeight): fits the world to a screen of that size. */
	public abstract void a (int screenWidth, int screenHeight);

	public float getWorldWidth () {
		return worldWidth;
	}

	public float getWorldHeight () {
		return worldHeight;
	}

	/** Turns screen coordinates (pixels, y down) into world coordinates, in place. */
	public Vector2 unproject (Vector2 screenCoords) {
		float x = screenCoords.x - screenX;
		float y = fullHeight - screenCoords.y - 1 - screenY;
		return screenCoords.b(x * worldWidth / screenWidth, y * worldHeight / screenHeight);
	}
}
