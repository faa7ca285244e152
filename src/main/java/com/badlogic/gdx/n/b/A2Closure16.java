package com.badlogic.gdx.n.b;

class A2Closure16 extends com.badlogic.gdx.actions.CallAction {
	final a_2 outer;

	A2Closure16 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.a.b_2#a()
	 */
	@Override
	public void a () {
		a_2.access$4200(outer);
	}
}
