package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.tools.Strings;
import com.badlogic.gdx.v.k;

class A2Closure25 extends com.badlogic.gdx.u.a.a_2 {
	
	int shownCount;
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.u.a.a_2#a(float)
	 */
	@Override
	public boolean a (float delta) {
		if(shownCount != GameState.levelCounts[itemType.ordinal()]) {
			shownCount = GameState.levelCounts[itemType.ordinal()];
			label.a(Strings.format("%d/%d", shownCount, target));
			// once the target is reached, an icon is placed next to the counter
			if(shownCount >= target){
				com.badlogic.gdx.u.a.b.b_2 iconImage = k.b("dialog/xinxin.png");
				iconImage.a(50f, 50f);
				iconImage.a(ac.fill);
				a_2.access$2700(outer).a(iconImage);
				iconImage.e(label.as());
				iconImage.a(actor.af() + actor.ah() + 10f, actor.ag() + actor.ai() / 2f, 8);
				label.u_();
			}
		}
		return false;
	}

	A2Closure25 (a_2 outer, com.badlogic.gdx.level2.type.ItemType itemType, com.badlogic.gdx.u.a.b.c_2 label, int target, com.badlogic.gdx.u.a.b.b_2 actor) {
		this.outer = outer;
		this.itemType = itemType;
		this.label = label;
		this.target = target;
		this.actor = actor;
	}
	final a_2 outer;

	final com.badlogic.gdx.level2.type.ItemType itemType;
	final com.badlogic.gdx.u.a.b.c_2 label;
	final int target;
	final com.badlogic.gdx.u.a.b.b_2 actor;
}
