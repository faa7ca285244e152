/* Stand-in for libGDX's TiledMapTile: a tile of a tileset, with its global id and texture region. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TiledMapTile {

	private int id;
	private final TextureRegion region;

	public TiledMapTile (TextureRegion region) {
		this.region = region;
	}

	/** getId: the global id (the tileset's firstgid plus the tile's id in the tileset) */
	public int a () {
		return id;
	}

	public void setId (int id) {
		this.id = id;
	}

	/** getTextureRegion */
	public TextureRegion b () {
		return region;
	}
}
