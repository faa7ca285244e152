/* Stand-in for libGDX's RectangleMapObject: a map object with a rectangle, in pixels, y up. */
package com.badlogic.gdx.maps.objects;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Rectangle;

public class RectangleMapObject extends MapObject {

	private final Rectangle rectangle;

	public RectangleMapObject (float x, float y, float width, float height) {
		rectangle = new Rectangle(x, y, width, height);
	}

	/** getRectangle */
	public Rectangle c () {
		return rectangle;
	}
}
