/* Stand-in for libGDX's TiledMapTileSets: the tilesets of a map. */
package com.badlogic.gdx.maps.tiled;

import java.util.ArrayList;
import java.util.Iterator;

public class TiledMapTileSets implements Iterable<TiledMapTileSet> {

	private final ArrayList<TiledMapTileSet> tilesets = new ArrayList<TiledMapTileSet>();

	/** The tile with the global id, looked up from the last tileset back, as libGDX does; null if none has it. */
	public TiledMapTile getTile (int id) {
		for (int i = tilesets.size() - 1; i >= 0; i--) {
			TiledMapTile tile = tilesets.get(i).getTile(id);
			if (tile != null) return tile;
		}
		return null;
	}

	public void addTileSet (TiledMapTileSet tileset) {
		tilesets.add(tileset);
	}

	@Override
	public Iterator<TiledMapTileSet> iterator () {
		return tilesets.iterator();
	}
}
