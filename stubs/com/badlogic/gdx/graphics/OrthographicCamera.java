/* Stand-in for libGDX's OrthographicCamera: a viewport size and the position of graphics.Camera. */
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {

	public float viewportWidth;
	public float viewportHeight;

	public OrthographicCamera (float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		a.a(viewportWidth / 2, viewportHeight / 2, 0);
	}
}
