package com.badlogic.gdx.n.b;

class A2Closure23 implements com.badlogic.gdx.callback.AssetValue
 {
	final a_2 outer;

	A2Closure23 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.a_2#a()
	 */
	@Override
	public void run () {
		a_2.access$1900(outer).m();
		a_2.access$1900(outer).d(false);
		a_2.access$2400(outer);
		a_2.access$2500(outer);
	}
}
