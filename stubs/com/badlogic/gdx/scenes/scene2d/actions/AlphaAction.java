/* Stand-in for libGDX's AlphaAction: takes the actor's colour alpha (field L) from its value at the start to a
 * target over a duration (fade in, fade out, set alpha). */
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends TemporalAction {

	private final float end;
	private float start;

	public AlphaAction (float alpha, float duration) {
		super(duration, null);
		this.end = alpha;
	}

	@Override
	protected void begin () {
		start = actor.aq().a;
	}

	@Override
	protected void update (float percent) {
		actor.aq().a = start + (end - start) * percent;
	}
}
