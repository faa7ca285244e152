/* Stand-in for libGDX's TiledMap: the layers and tilesets of a map. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;

public class TiledMap {

	private final MapLayers layers = new MapLayers();
	private final TiledMapTileSets tilesets = new TiledMapTileSets();

	/** getLayers */
	public MapLayers b () {
		return layers;
	}

	/** getTileSets */
	public TiledMapTileSets d () {
		return tilesets;
	}
}
