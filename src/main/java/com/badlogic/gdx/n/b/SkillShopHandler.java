/*
 * On each run, opens the layer's shop dialog at the category of the skill that the given dialog
 * holds at that moment. The skill is read at run time, not captured at construction.
 */
package com.badlogic.gdx.n.b;

class SkillShopHandler implements com.badlogic.gdx.callback.AssetValue
 {
	final GameLayer outer;
	final com.badlogic.gdx.dialog.SkillDialog dialog;

	SkillShopHandler (GameLayer outer, com.badlogic.gdx.dialog.SkillDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void run () {
		outer.getShopDialog().showCategory(dialog.getSkill());
	}
}
