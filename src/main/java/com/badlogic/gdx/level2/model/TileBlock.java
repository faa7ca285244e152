package com.badlogic.gdx.level2.model;

import com.badlogic.gdx.level.config.TiledElemConfig;

/** One element tile of the elem/elemBack layers: its cell, its box in pixels and its mapElem row. */
public class TileBlock {
	public float x, y, width, height;
	public int col, row;
	public TiledElemConfig config;
}
