/* Stand-in for libGDX's DelayAction: waits for a duration, then runs its action (if any). */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.u.a.a_2;

public class DelayAction extends DelegateAction {

	private final float duration;
	private float time;

	public DelayAction (float duration, a_2 action) {
		super(action);
		this.duration = duration;
	}

	@Override
	public boolean act (float delta) {
		if (time < duration) {
			time += delta;
			if (time < duration) return false;
			delta = time - duration;
		}
		if (action == null) return true;
		return action.a(delta);
	}

	@Override
	public void restart () {
		super.restart();
		time = 0;
	}
}
