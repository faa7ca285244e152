package com.badlogic.gdx.n.b;

class A2Closure2 implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.u.a.b_2>
 {
	final a_2 outer;

	A2Closure2 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.b_2#a(java.lang.Object)
	 */
	@Override
	public void onResult (com.badlogic.gdx.u.a.b_2 hideActor) {
		if(!a_2.access$2800(outer)) {
			a_2.access$2900(outer).k();
		}
	}
}
