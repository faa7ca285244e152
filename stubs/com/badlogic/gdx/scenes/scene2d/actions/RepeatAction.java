/* Stand-in for libGDX's RepeatAction: runs its action a number of times, or forever (count -1). */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.u.a.a_2;

public class RepeatAction extends DelegateAction {

	private final int repeatCount;
	private int executedCount;

	public RepeatAction (int count, a_2 action) {
		super(action);
		this.repeatCount = count;
	}

	@Override
	public boolean act (float delta) {
		if (executedCount == repeatCount) return true;
		if (action.a(delta)) {
			if (actor == null) return true; // this action was removed meanwhile
			if (repeatCount > 0) executedCount++;
			if (executedCount == repeatCount) return true;
			action.restart();
		}
		return false;
	}

	@Override
	public void restart () {
		super.restart();
		executedCount = 0;
	}
}
