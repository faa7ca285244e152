/*
 * Keeps a HUD counter label in step with the level count for one item type. Each call to a(delta)
 * compares the cached shownCount with GameState.levelCounts at the item's ordinal, and only when
 * they differ does it rewrite the label as count/target. When a change brings the count to the
 * target or above, it also adds a 50x50 image to the HUD beside the icon. The method returns false
 * on every call.
 */
package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.v.UiFactory;

class TargetCountUpdater extends com.badlogic.gdx.u.a.a_2 {
	
	/**
	 * Starts at 0, so while the level count is still 0 the label text is never rewritten.
	 */
	int shownCount;
	@Override
	public boolean a (float delta) {
		// The item's ordinal indexes levelCounts, so the array must have an entry for each
		// ItemType constant up to this one.
		if(shownCount != GameState.levelCounts[itemType.ordinal()]) {
			shownCount = GameState.levelCounts[itemType.ordinal()];
			// Example: count 3 with target 5 gives the text "3/5".
			label.a(String.format("%d/%d", shownCount, target));
			// once the target is reached, an icon is placed next to the counter
			if(shownCount >= target){
				com.badlogic.gdx.u.a.b.b_2 iconImage = UiFactory.createImage("dialog/xinxin.png");
				iconImage.a(50f, 50f);
				iconImage.a(ac.fill);
				outer.hud.a(iconImage);
				iconImage.e(label.as());
				// Position comes from icon's values: icon.af()+icon.ah()+10 across and
				// icon.ag()+icon.ai()/2 up, anchored at Align.left. For example, values 100 and 40
				// in the first sum give 150.
				iconImage.a(icon.af() + icon.ah() + 10f, icon.ag() + icon.ai() / 2f, Align.left);
				label.u_();
			}
		}
		return false;
	}

	TargetCountUpdater (GameLayer outer, com.badlogic.gdx.level2.type.ItemType itemType, com.badlogic.gdx.u.a.b.c_2 label, int target, com.badlogic.gdx.u.a.b.b_2 actor) {
		this.outer = outer;
		this.itemType = itemType;
		this.label = label;
		this.target = target;
		this.icon = actor;
	}
	final GameLayer outer;

	final com.badlogic.gdx.level2.type.ItemType itemType;
	final com.badlogic.gdx.u.a.b.c_2 label;
	final int target;
	final com.badlogic.gdx.u.a.b.b_2 icon;
}
