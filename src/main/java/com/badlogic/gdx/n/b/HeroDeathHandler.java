package com.badlogic.gdx.n.b;

class HeroDeathHandler implements com.badlogic.gdx.callback.AssetValue
 {
	final GameLayer outer;

	HeroDeathHandler (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public void run () {
		outer.getReviveDialog().show();
		outer.getReviveDialog().startCountdown();
	}
}
