package com.badlogic.gdx.n.b;

class ShowGiftAction extends com.badlogic.gdx.actions.CallAction {
	final GameLayer outer;

	ShowGiftAction (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public void invoke () {
		if(com.badlogic.gdx.ads2.AdManager.canShowAnyAd())
			outer.getGiftDialog().show();
		else
			outer.getGiftDialog().getHideListener().onResult(outer.getGiftDialog());
	}
}
