/*
 * Applies the effect of the skill chosen in a SkillDialog. Double, Magnet, ColorBanana and Shield
 * each have their own effect, and two of them also play a sound. The item id is logged for every
 * type, including types with no effect here.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;

class SkillUseHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog.SkillDialog>
 {
	final GameLayer outer;

	SkillUseHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.dialog.SkillDialog pd) {
		com.badlogic.gdx.data.item.ItemType type = pd.getSkill();
		
		switch (type) {
		case Double:
			// Sets the timer to 6 rather than adding to it, so using Double again restarts the
			// time instead of extending it.
			GameState.doubleBananaTime = 6f;
			break;
			
		case Magnet:
			outer.hero.applyMagnet();
			break;

		case ColorBanana:
			GameState.colorBananas.add(1);
			SoundManager.playSound("mfx/mushroom_appear.mp3");
			break;
			
		case Shield:
			outer.hero.applyShield();
			SoundManager.playSound("mfx/mushroom_catch.mp3");
			break;
			
		// Other types change nothing here but still reach the log call below.
		default:
			break;
		}
		
		com.badlogic.gdx.ads2.AdManager.logUseItem(type.getId());
		
	}
}
