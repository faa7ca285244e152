package com.badlogic.gdx.n.b;

class PauseButtonHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.u.a.b_2>
 {
	final GameLayer outer;

	PauseButtonHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.u.a.b_2 hideActor) {
		if(!outer.isBlocked()) {
			outer.getPauseDialog().show();
		}
	}
}
