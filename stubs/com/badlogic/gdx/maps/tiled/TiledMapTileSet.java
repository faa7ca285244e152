/* Stand-in for libGDX's TiledMapTileSet: the tiles of one tileset, by global id, in the order they were added. */
package com.badlogic.gdx.maps.tiled;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class TiledMapTileSet implements Iterable<TiledMapTile> {

	private final LinkedHashMap<Integer, TiledMapTile> tiles = new LinkedHashMap<Integer, TiledMapTile>();

	public TiledMapTile getTile (int id) {
		return tiles.get(id);
	}

	public void putTile (int id, TiledMapTile tile) {
		tiles.put(id, tile);
	}

	@Override
	public Iterator<TiledMapTile> iterator () {
		return tiles.values().iterator();
	}
}
