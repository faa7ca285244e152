/* Stand-in for libGDX's TemporalAction: an action that runs over a duration, with an optional interpolation,
 * updating its actor by the (eased) fraction of the duration gone. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {

	private final float duration;
	private final Interpolation interpolation;
	private float time;
	private boolean began, complete;

	protected TemporalAction (float duration, Interpolation interpolation) {
		this.duration = duration;
		this.interpolation = interpolation;
	}

	@Override
	public boolean act (float delta) {
		if (complete) return true;
		if (!began) {
			begin();
			began = true;
		}
		time += delta;
		complete = time >= duration;
		float percent = complete ? 1 : time / duration;
		if (interpolation != null) percent = interpolation.a(percent);
		update(percent);
		return complete;
	}

	/** Called on the first act (again after a restart). */
	protected void begin () {
	}

	/** Applies the state at the given fraction (0..1) of the action. */
	protected abstract void update (float percent);

	@Override
	public void restart () {
		time = 0;
		began = false;
		complete = false;
	}
}
