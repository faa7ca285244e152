/* Stand-in for libGDX's scene2d ClickListener: calls clicked, a(event, x, y), when a touch goes up
 * over the actor it went down on (or near where it went down). */
package com.badlogic.gdx.u.a.c;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {

	/** How far (in the actor's units) a touch may move from where it went down and still be a tap. */
	private static final float TAP_SQUARE = 14;

	private int pressedPointer = -1;
	private float touchDownX, touchDownY;

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		if (pressedPointer != -1) return false;
		pressedPointer = pointer;
		touchDownX = x;
		touchDownY = y;
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		if (pointer != pressedPointer) return;
		pressedPointer = -1;
		if (isOver(event.d(), x, y)) a(event, x, y);
	}

	private boolean isOver (Actor actor, float x, float y) {
		for (com.badlogic.gdx.u.a.b_2 hit = actor.hit(x, y, true); hit != null; hit = hit.ab())
			if (hit == actor) return true;
		return Math.abs(x - touchDownX) < TAP_SQUARE && Math.abs(y - touchDownY) < TAP_SQUARE;
	}

	/** clicked(event, x, y) */
	public void a (com.badlogic.gdx.u.a.f event, float x, float y) {
	}
}
