package com.badlogic.gdx.n.b;

class QuitHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final GameLayer outer;

	QuitHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		outer.quit();
	}
}
