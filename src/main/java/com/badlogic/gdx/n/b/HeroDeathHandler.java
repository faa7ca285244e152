package com.badlogic.gdx.n.b;

class HeroDeathHandler implements com.badlogic.gdx.callback.AssetValue
 {
	final GameLayer outer;

	HeroDeathHandler (GameLayer outer) {
		this.outer = outer;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.f.a_2#a()
	 */
	@Override
	public void run () {
		outer.getReviveDialog().k();
		outer.getReviveDialog().b();
	}
}
