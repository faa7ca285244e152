/* Stand-in for libGDX's ParallelAction: runs its actions at the same time; complete when all are. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.u.a.a_2;
import com.badlogic.gdx.u.a.b_2;

public class ParallelAction extends Action {

	private final a_2[] actions;
	private final boolean[] done;
	private boolean complete;

	public ParallelAction (a_2... actions) {
		this.actions = actions.clone();
		this.done = new boolean[actions.length];
	}

	@Override
	public boolean act (float delta) {
		if (complete) return true;
		complete = true;
		for (int i = 0; i < actions.length && actor != null; i++) {
			if (!done[i]) done[i] = actions[i].a(delta);
			if (!done[i]) complete = false;
			if (actor == null) return true; // this action was removed meanwhile
		}
		return complete;
	}

	@Override
	public void setActor (b_2 actor) {
		for (a_2 action : actions)
			action.setActor(actor);
		super.setActor(actor);
	}

	@Override
	public void restart () {
		complete = false;
		for (int i = 0; i < actions.length; i++) {
			done[i] = false;
			actions[i].restart();
		}
	}
}
