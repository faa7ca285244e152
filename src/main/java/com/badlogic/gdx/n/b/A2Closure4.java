package com.badlogic.gdx.n.b;

class A2Closure4 implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final a_2 outer;

	A2Closure4 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.b_2#a(java.lang.Object)
	 */
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		a_2.access$2400(outer);
	}
}
