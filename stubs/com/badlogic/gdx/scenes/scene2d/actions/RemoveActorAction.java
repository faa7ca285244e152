/* Stand-in for libGDX's RemoveActorAction: removes the actor from its parent, through the actor's remove hook u_(). */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveActorAction extends Action {

	private boolean removed;

	@Override
	public boolean act (float delta) {
		if (!removed) {
			removed = true;
			actor.u_();
		}
		return true;
	}

	@Override
	public void restart () {
		removed = false;
	}
}
