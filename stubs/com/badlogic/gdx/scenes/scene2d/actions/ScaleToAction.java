/* Stand-in for libGDX's ScaleToAction: takes the actor's scale to a target over a duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {

	private final float endX, endY;
	private float startX, startY;

	public ScaleToAction (float x, float y, float duration) {
		super(duration, null);
		this.endX = x;
		this.endY = y;
	}

	@Override
	protected void begin () {
		startX = actor.getScaleX();
		startY = actor.getScaleY();
	}

	@Override
	protected void update (float percent) {
		actor.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
