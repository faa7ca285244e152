/* Stand-in for libGDX's OrthogonalTiledMapRenderer: draws nothing, so it keeps nothing. */
package com.badlogic.gdx.q.b.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.maps.tiled.TiledMap;

public class OrthogonalTiledMapRenderer {

	public OrthogonalTiledMapRenderer (TiledMap map, float unitScale, Batch batch) {
	}

	/** setView */
	public void a (Camera camera) {
	}

	/** render: draws nothing */
	public void b () {
	}
}
