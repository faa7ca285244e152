/* Stand-in for libGDX's MapLayers: the ordered layers of a map. */
package com.badlogic.gdx.maps;

import java.util.ArrayList;
import java.util.Iterator;

public class MapLayers implements Iterable<MapLayer> {

	private final ArrayList<MapLayer> layers = new ArrayList<MapLayer>();

	/** get(name): the first layer with the name, or null */
	public MapLayer a (String name) {
		for (MapLayer layer : layers)
			if (name.equals(layer.getName())) return layer;
		return null;
	}

	public void add (MapLayer layer) {
		layers.add(layer);
	}

	@Override
	public Iterator<MapLayer> iterator () {
		return layers.iterator();
	}
}
