/* Stand-in for libGDX's MapObject: a named object of an object layer. */
package com.badlogic.gdx.maps;

public class MapObject {

	private String name = "";

	/** getName */
	public String a () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}
}
