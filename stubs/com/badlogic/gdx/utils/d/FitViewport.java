/* Stand-in for libGDX's FitViewport: the world keeps its aspect ratio and is scaled to fit the
 * screen, centred, with black bars on the sides left over. */
package com.badlogic.gdx.utils.d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ac;

public class FitViewport extends Viewport {

	public FitViewport (float worldWidth, float worldHeight) {
		super(worldWidth, worldHeight);
	}

	@Override
	public void a (int screenWidth, int screenHeight) {
		Vector2 scaled = ac.fit.apply(worldWidth, worldHeight, screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.x);
		int viewportHeight = Math.round(scaled.y);
		this.screenX = (screenWidth - viewportWidth) / 2;
		this.screenY = (screenHeight - viewportHeight) / 2;
		this.screenWidth = viewportWidth;
		this.screenHeight = viewportHeight;
		this.fullHeight = screenHeight;
	}
}
