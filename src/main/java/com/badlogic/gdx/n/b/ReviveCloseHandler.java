package com.badlogic.gdx.n.b;

class ReviveCloseHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final GameLayer outer;

	ReviveCloseHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		outer.waiting = false;
		outer.paused = false;
		outer.showLose();
	}
}
