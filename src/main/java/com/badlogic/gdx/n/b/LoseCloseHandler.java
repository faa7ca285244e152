/*
 * Calls quit() on the layer when the popup reports its result; the popup passed in is not used.
 */
package com.badlogic.gdx.n.b;

class LoseCloseHandler implements com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.dialog3.PopupDialog>
 {
	final GameLayer outer;

	LoseCloseHandler (GameLayer outer) {
		this.outer = outer;
	}
	
	@Override
	public void onResult (com.badlogic.gdx.dialog3.PopupDialog pd) {
		outer.quit();
	}
}
