/* Stand-in for libGDX's MapObjects: the ordered objects of a layer. */
package com.badlogic.gdx.maps;

import java.util.ArrayList;
import java.util.Iterator;

public class MapObjects implements Iterable<MapObject> {

	private final ArrayList<MapObject> objects = new ArrayList<MapObject>();

	public void add (MapObject object) {
		objects.add(object);
	}

	@Override
	public Iterator<MapObject> iterator () {
		return objects.iterator();
	}
}
