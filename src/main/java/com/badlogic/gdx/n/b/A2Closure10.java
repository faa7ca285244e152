package com.badlogic.gdx.n.b;

import com.badlogic.gdx.config.GameState;

class A2Closure10 implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final a_2 outer;

	A2Closure10 (a_2 outer) {
		this.outer = outer;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.b_2#a(java.lang.Object)
	 */
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		a_2.access$3300(outer);
		if(GameState.l == null) return;
		
		for(com.badlogic.gdx.dialog.SkillDialog sd : a_2.access$3100(outer)) {
			if(sd.getSkill() == GameState.l) {
				sd.setFree(true);
				sd.refresh();
			}
		}
	}
}
