/*
 * Runs after a short delay to show a RateDialog that was already built, and records in preferences
 * that it was shown so it is not offered again.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.actions.CallAction;

class ShowRateAction extends CallAction {
	private final ResultDialog outer;
	final RateDialog r;
	final Preferences settings;


	ShowRateAction(ResultDialog outer, RateDialog r, Preferences settings) {
		this.outer = outer;
		this.r = r;
		this.settings = settings;
	}


	@Override
	public void invoke() {
		r.show();
		// flush writes the flag to storage right away.
		settings.putBoolean("isShowedStar5RateDialog", true).flush();
	}
}
