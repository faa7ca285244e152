package com.badlogic.gdx.n.b;

class A2Closure11 extends com.badlogic.gdx.actions.CallAction {
	final a_2 outer;

	A2Closure11 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.a.b_2#a()
	 */
	@Override
	public void a () {
		if(com.badlogic.gdx.ads2.AdManager.canShowAnyAd())
			a_2.access$3400(outer).k();
		else
			a_2.access$3400(outer).getHideListener().onResult(a_2.access$3400(outer));
	}
}
