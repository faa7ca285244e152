/* Stand-in for libGDX's OrthogonalTiledMapRenderer (obfuscated name): draws nothing, so it keeps nothing. */
package com.badlogic.gdx.q.b.b;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.maps.tiled.TiledMap;

public class b_2 {

	public b_2 (TiledMap map, float unitScale, a_2 batch) {
	}

	/** setView */
	public void a (j camera) {
	}

	/** render: draws nothing */
	public void b () {
	}
}
