/*
 * When the popup reports its result, shows the layer's targets. Then, if GameState has a gift
 * skill, it marks each of the layer's skill dialogs holding that skill as free and refreshes it.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.GameState;

class GiftCloseHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final GameLayer outer;

	GiftCloseHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		outer.showTargets();
		// With no gift skill set nothing more happens, but showTargets has already run either way.
		if(GameState.giftSkill == null) return;
		
		for(com.badlogic.gdx.dialog.SkillDialog sd : outer.skills) {
			// Skills are compared by reference, so only dialogs whose getSkill() returns that
			// exact value are changed.
			if(sd.getSkill() == GameState.giftSkill) {
				sd.setFree(true);
				sd.refresh();
			}
		}
	}
}
