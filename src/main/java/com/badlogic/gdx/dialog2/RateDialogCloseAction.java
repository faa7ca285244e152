/*
 * An action that closes the given RateDialog through onBack when its sequence reaches it.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.actions.CallAction;

class RateDialogCloseAction extends CallAction {
	private final RateDialog outer;


	RateDialogCloseAction(RateDialog outer) {
		this.outer = outer;
	}


	@Override
	public void invoke() {
		outer.onBack();
	}
}
