package com.badlogic.gdx.n.b;

import com.badlogic.gdx.u.a.f;

class A2Closure15 extends com.badlogic.gdx.u.a.c.b_2 {
	final a_2 outer;

	A2Closure15 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.u.a.c.b_2#a(com.badlogic.gdx.u.a.f, float, float)
	 */
	@Override
	public void a (f event, float x, float y) {
		if(a_2.access$4100(outer)) {
		}
	}
}
