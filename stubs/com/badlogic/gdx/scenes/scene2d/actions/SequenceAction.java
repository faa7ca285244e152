/* Stand-in for libGDX's SequenceAction: runs its actions one after the other. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.u.a.a_2;
import com.badlogic.gdx.u.a.b_2;

public class SequenceAction extends Action {

	private final a_2[] actions;
	private int index;

	public SequenceAction (a_2... actions) {
		this.actions = actions.clone();
	}

	@Override
	public boolean act (float delta) {
		if (index >= actions.length) return true;
		if (actions[index].a(delta)) {
			if (actor == null) return true; // this action was removed meanwhile
			index++;
			if (index >= actions.length) return true;
		}
		return false;
	}

	@Override
	public void setActor (b_2 actor) {
		for (a_2 action : actions)
			action.setActor(actor);
		super.setActor(actor);
	}

	@Override
	public void restart () {
		index = 0;
		for (a_2 action : actions)
			action.restart();
	}
}
