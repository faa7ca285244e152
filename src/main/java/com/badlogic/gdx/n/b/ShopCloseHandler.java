package com.badlogic.gdx.n.b;

class ShopCloseHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final GameLayer outer;

	ShopCloseHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		outer.resume();
		for(com.badlogic.gdx.dialog.SkillDialog sd : outer.skills) {
			sd.refresh();
		}
	}
}
