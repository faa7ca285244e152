/*
 * Action whose invoke() calls showResult() on the layer.
 */
package com.badlogic.gdx.n.b;

class ShowResultAction extends com.badlogic.gdx.actions.CallAction {
	final GameLayer outer;

	ShowResultAction (GameLayer outer) {
		this.outer = outer;
	}

	@Override
	public void invoke () {
		outer.showResult();
	}
}
