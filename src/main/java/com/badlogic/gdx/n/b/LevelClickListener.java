/*
 * Click listener tied to the layer; its handler only tests the layer's finished flag.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.u.a.f;

class LevelClickListener extends com.badlogic.gdx.u.a.c.ClickListener {
	final GameLayer outer;

	LevelClickListener (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public void a (f event, float x, float y) {
		if(outer.finished) {
		}
	}
}
