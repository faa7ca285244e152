/* Stand-in for libGDX's scene2d Actions: the factories of the actions the game runs, under both
 * namings. The real name scenes.scene2d.actions.Actions is an empty subclass. */
package com.badlogic.gdx.u.a.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.utils.Align;

public class a_2 {

	/** removeActor(): removes the actor through its remove hook. */
	public static com.badlogic.gdx.u.a.a_2 a () {
		return new RemoveActorAction();
	}

	public static com.badlogic.gdx.u.a.a_2 removeActor () {
		return a();
	}

	/** sequence(actions...) */
	public static com.badlogic.gdx.u.a.a_2 a (com.badlogic.gdx.u.a.a_2... actions) {
		return new SequenceAction(actions);
	}

	public static com.badlogic.gdx.u.a.a_2 sequence (com.badlogic.gdx.u.a.a_2... actions) {
		return a(actions);
	}

	/** parallel(actions...) */
	public static com.badlogic.gdx.u.a.a_2 b (com.badlogic.gdx.u.a.a_2... actions) {
		return new ParallelAction(actions);
	}

	public static com.badlogic.gdx.u.a.a_2 parallel (com.badlogic.gdx.u.a.a_2... actions) {
		return b(actions);
	}

	/** repeat(count, action); count -1 repeats forever. */
	public static com.badlogic.gdx.u.a.a_2 a (int count, com.badlogic.gdx.u.a.a_2 action) {
		return new RepeatAction(count, action);
	}

	public static com.badlogic.gdx.u.a.a_2 repeat (int count, com.badlogic.gdx.u.a.a_2 action) {
		return a(count, action);
	}

	/** delay(duration) */
	public static com.badlogic.gdx.u.a.a_2 d (float duration) {
		return new DelayAction(duration, null);
	}

	public static com.badlogic.gdx.u.a.a_2 delay (float duration) {
		return d(duration);
	}

	/** delay(duration, action): waits, then runs the action. */
	public static com.badlogic.gdx.u.a.a_2 a (float duration, com.badlogic.gdx.u.a.a_2 action) {
		return new DelayAction(duration, action);
	}

	/** A delay under the name the loading screen uses. */
	public static com.badlogic.gdx.u.a.a_2 delayRemaining (float duration) {
		return d(duration);
	}

	/** alpha(a): sets the colour alpha at once. */
	public static com.badlogic.gdx.u.a.a_2 a (float alpha) {
		return new AlphaAction(alpha, 0);
	}

	/** fadeIn(duration): alpha to 1. */
	public static com.badlogic.gdx.u.a.a_2 c (float duration) {
		return new AlphaAction(1, duration);
	}

	public static com.badlogic.gdx.u.a.a_2 fadeIn (float duration) {
		return c(duration);
	}

	/** fadeOut(duration): alpha to 0. */
	public static com.badlogic.gdx.u.a.a_2 b (float duration) {
		return new AlphaAction(0, duration);
	}

	public static com.badlogic.gdx.u.a.a_2 fadeOut (float duration) {
		return b(duration);
	}

	/** visible(visible) */
	public static com.badlogic.gdx.u.a.a_2 a (boolean visible) {
		return new VisibleAction(visible);
	}

	public static com.badlogic.gdx.u.a.a_2 visible (boolean visible) {
		return a(visible);
	}

	/** moveTo(x, y): at once. */
	public static com.badlogic.gdx.u.a.a_2 a (float x, float y) {
		return a(x, y, 0f);
	}

	public static com.badlogic.gdx.u.a.a_2 moveTo (float x, float y) {
		return a(x, y);
	}

	/** moveTo(x, y, duration): the actor's bottom left corner. */
	public static com.badlogic.gdx.u.a.a_2 a (float x, float y, float duration) {
		return a(x, y, Align.bottomLeft, duration, null);
	}

	public static com.badlogic.gdx.u.a.a_2 moveTo (float x, float y, float duration) {
		return a(x, y, duration);
	}

	/** moveToAligned(x, y, alignment, duration, interpolation) */
	public static MoveToAction a (float x, float y, int alignment, float duration, Interpolation interpolation) {
		return new MoveToAction(x, y, alignment, duration, interpolation);
	}

	/** moveBy(amountX, amountY, duration) */
	public static com.badlogic.gdx.u.a.a_2 b (float amountX, float amountY, float duration) {
		return new MoveByAction(amountX, amountY, duration);
	}

	public static com.badlogic.gdx.u.a.a_2 moveBy (float amountX, float amountY, float duration) {
		return b(amountX, amountY, duration);
	}

	/** rotateBy(degrees, duration) */
	public static com.badlogic.gdx.u.a.a_2 b (float degrees, float duration) {
		return new RotateByAction(degrees, duration);
	}

	public static com.badlogic.gdx.u.a.a_2 rotateBy (float degrees, float duration) {
		return b(degrees, duration);
	}

	/** scaleTo(x, y, duration) */
	public static com.badlogic.gdx.u.a.a_2 c (float x, float y, float duration) {
		return new ScaleToAction(x, y, duration);
	}

	public static com.badlogic.gdx.u.a.a_2 scaleTo (float x, float y, float duration) {
		return c(x, y, duration);
	}
}
