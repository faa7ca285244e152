package com.badlogic.gdx.n.b;

class A2Closure6 implements com.badlogic.gdx.f.b_2<com.badlogic.gdx.n.a_2>
 {
	final a_2 outer;

	A2Closure6 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.b_2#a(java.lang.Object)
	 */
	@Override
	public void a (com.badlogic.gdx.n.a_2 pd) {
		a_2.access$2400(outer);
		for(com.badlogic.gdx.c.b.c_2 sd : a_2.access$3100(outer)) {
			sd.b();
		}
	}
}
