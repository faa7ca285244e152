package com.badlogic.gdx.n.b;

class A2Closure19 implements com.badlogic.gdx.callback.AssetValue
 {
	final a_2 outer;

	A2Closure19 (a_2 outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.a_2#a()
	 */
	@Override
	public void run () {
		a_2.access$1900(outer).k();
		a_2.access$1900(outer).b();
	}
}
