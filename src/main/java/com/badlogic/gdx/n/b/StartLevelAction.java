package com.badlogic.gdx.n.b;

class StartLevelAction extends com.badlogic.gdx.actions.CallAction {
	final GameLayer outer;

	StartLevelAction (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public void invoke () {
		if(!outer.getShopDialog().ad()) {
			outer.resume();
		}
		outer.waiting = false;
	}
}
