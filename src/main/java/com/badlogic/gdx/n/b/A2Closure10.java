package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.e_2;

class A2Closure10 implements com.badlogic.gdx.f.b_2<com.badlogic.gdx.n.a_2>
 {
	final a_2 outer;

	A2Closure10 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.b_2#a(java.lang.Object)
	 */
	@Override
	public void a (com.badlogic.gdx.n.a_2 pd) {
		a_2.access$3300(outer);
		if(e_2.l == null) return;
		
		for(com.badlogic.gdx.c.b.c_2 sd : a_2.access$3100(outer)) {
			if(sd.a() == e_2.l) {
				sd.a(true);
				sd.b();
			}
		}
	}
}
