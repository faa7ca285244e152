package com.badlogic.gdx.n.b;

class A2Closure17 extends com.badlogic.gdx.actions.CallAction {
	final a_2 outer;

	A2Closure17 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.a.b_2#a()
	 */
	@Override
	public void a () {
		if(!a_2.access$3500(outer).ad()) {
			a_2.access$2400(outer);
		}
		a_2.access$2000(outer, false);
	}
}
