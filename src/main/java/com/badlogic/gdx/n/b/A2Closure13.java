package com.badlogic.gdx.n.b;

class A2Closure13 implements com.badlogic.gdx.f.a_2
 {
	final a_2 outer;
	final com.badlogic.gdx.c.b.c_2 dialog;

	A2Closure13 (a_2 outer, com.badlogic.gdx.c.b.c_2 dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.a_2#a()
	 */
	@Override
	public void a () {
		a_2.access$3500(outer).a(dialog.a());
	}
}
