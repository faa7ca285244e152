/* Stand-in for libGDX's RotateByAction: turns the actor by an angle (degrees) over a duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends RelativeTemporalAction {

	private final float amount;

	public RotateByAction (float amount, float duration) {
		super(duration);
		this.amount = amount;
	}

	@Override
	protected void updateRelative (float percentDelta) {
		actor.rotateBy(amount * percentDelta);
	}
}
