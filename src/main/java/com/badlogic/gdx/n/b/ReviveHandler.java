package com.badlogic.gdx.n.b;

class ReviveHandler implements com.badlogic.gdx.callback.AssetValue
 {
	final GameLayer outer;

	ReviveHandler (GameLayer outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.a_2#a()
	 */
	@Override
	public void run () {
		outer.getReviveDialog().m();
		outer.getReviveDialog().d(false);
		outer.resume();
		outer.reviveHero();
	}
}
