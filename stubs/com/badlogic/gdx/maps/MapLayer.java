/* Stand-in for libGDX's MapLayer: a named layer of a map, with its objects and a visible flag. */
package com.badlogic.gdx.maps;

public class MapLayer {

	private String name = "";
	private boolean visible = true;
	private final MapObjects objects = new MapObjects();

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	/** setVisible */
	public void a (boolean visible) {
		this.visible = visible;
	}

	/** getObjects */
	public MapObjects c () {
		return objects;
	}
}
