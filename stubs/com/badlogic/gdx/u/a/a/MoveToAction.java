/* Stand-in for libGDX's MoveToAction: moves the actor so that its aligned point goes from where
 * it is to a target position over a duration; the target may be changed while it runs. */
package com.badlogic.gdx.u.a.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MoveToAction extends TemporalAction {

	private float startX, startY;
	private float endX, endY;
	private int alignment;

	MoveToAction (float x, float y, int alignment, float duration, Interpolation interpolation) {
		super(duration, interpolation);
		a(x, y, alignment);
	}

	/** setPosition(x, y, alignment): the target of the actor's point named by the Align bits. */
	public void a (float x, float y, int alignment) {
		endX = x;
		endY = y;
		this.alignment = alignment;
	}

	@Override
	protected void begin () {
		float x = actor.af(), y = actor.ag();
		if ((alignment & 16) != 0)
			x += actor.ah();
		else if ((alignment & 8) == 0) //
			x += actor.ah() / 2;
		if ((alignment & 2) != 0)
			y += actor.ai();
		else if ((alignment & 4) == 0) //
			y += actor.ai() / 2;
		startX = x;
		startY = y;
	}

	@Override
	protected void update (float percent) {
		actor.a(startX + (endX - startX) * percent, startY + (endY - startY) * percent, alignment);
	}
}
