package com.badlogic.gdx.n.b;

class ReviveHandler implements com.badlogic.gdx.callback.AssetValue
 {
	final GameLayer outer;

	ReviveHandler (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public void run () {
		outer.getReviveDialog().resetCountdown();
		outer.getReviveDialog().d(false);
		outer.resume();
		outer.reviveHero();
	}
}
