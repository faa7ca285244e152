package com.badlogic.gdx.n.b;

class A2Closure13 implements com.badlogic.gdx.callback.AssetValue
 {
	final a_2 outer;
	final com.badlogic.gdx.dialog.SkillDialog dialog;

	A2Closure13 (a_2 outer, com.badlogic.gdx.dialog.SkillDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.a_2#a()
	 */
	@Override
	public void run () {
		a_2.access$3500(outer).setCategory(dialog.getSkill());
	}
}
