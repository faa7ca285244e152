/* Stand-in for libGDX's OrthogonalTiledMapRenderer (obfuscated name): keeps the map, batch and view; draws nothing. */
package com.badlogic.gdx.q.b.b;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.maps.tiled.TiledMap;

public class b_2 {

	private final TiledMap map;
	private final float unitScale;
	private final a_2 batch;
	private j camera;

	public b_2 (TiledMap map, float unitScale, a_2 batch) {
		this.map = map;
		this.unitScale = unitScale;
		this.batch = batch;
	}

	/** setView */
	public void a (j camera) {
		this.camera = camera;
	}

	/** render: draws nothing */
	public void b () {
	}
}
