/* Stand-in for libGDX's MapLayer: a named layer of a map, with its objects; nothing draws it, so its visibility is not
 * kept. */
package com.badlogic.gdx.maps;

public class MapLayer {

	private String name = "";
	private final MapObjects objects = new MapObjects();

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	/** setVisible */
	public void a (boolean visible) {
	}

	/** getObjects */
	public MapObjects c () {
		return objects;
	}
}
