/* Stand-in for libGDX's RelativeTemporalAction: a temporal action that changes its actor by amounts, step by step. */
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class RelativeTemporalAction extends TemporalAction {

	private float lastPercent;

	protected RelativeTemporalAction (float duration) {
		super(duration, null);
	}

	@Override
	protected void begin () {
		lastPercent = 0;
	}

	@Override
	protected void update (float percent) {
		updateRelative(percent - lastPercent);
		lastPercent = percent;
	}

	/** Applies the part of the change for the given step of the fraction. */
	protected abstract void updateRelative (float percentDelta);
}
