/* Stand-in for libGDX's DelegateAction: an action wrapping another one, which it shares its actor with. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.u.a.a_2;
import com.badlogic.gdx.u.a.b_2;

public abstract class DelegateAction extends Action {

	protected final a_2 action;

	protected DelegateAction (a_2 action) {
		this.action = action;
	}

	@Override
	public void setActor (b_2 actor) {
		if (action != null) action.setActor(actor);
		super.setActor(actor);
	}

	@Override
	public void restart () {
		if (action != null) action.restart();
	}
}
