/* Stand-in for libGDX's VisibleAction: shows or hides the actor at once. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class VisibleAction extends Action {

	private final boolean visible;

	public VisibleAction (boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean act (float delta) {
		actor.d(visible);
		return true;
	}
}
