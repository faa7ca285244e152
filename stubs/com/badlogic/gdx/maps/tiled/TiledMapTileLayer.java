/* Stand-in for libGDX's TiledMapTileLayer: a grid of cells, y = 0 at the bottom row, with the tile size in pixels. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayer;

public class TiledMapTileLayer extends MapLayer {

	private final int width;
	private final int height;
	private final float tileWidth;
	private final float tileHeight;
	private final Cell[][] cells;

	public TiledMapTileLayer (int width, int height, int tileWidth, int tileHeight) {
		this.width = width;
		this.height = height;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		cells = new Cell[width][height];
	}

	/** getWidth, in tiles */
	public int f () {
		return width;
	}

	/** getHeight, in tiles */
	public int g () {
		return height;
	}

	/** getTileWidth, in pixels */
	public float h () {
		return tileWidth;
	}

	/** getTileHeight, in pixels */
	public float i () {
		return tileHeight;
	}

	/** getCell: null if empty or outside the layer */
	public Cell a (int x, int y) {
		if (x < 0 || x >= width || y < 0 || y >= height) return null;
		return cells[x][y];
	}

	public void setCell (int x, int y, Cell cell) {
		if (x < 0 || x >= width || y < 0 || y >= height) return;
		cells[x][y] = cell;
	}

	public static class Cell {

		private TiledMapTile tile;

		/** getTile */
		public TiledMapTile a () {
			return tile;
		}

		public void setTile (TiledMapTile tile) {
			this.tile = tile;
		}
	}
}
