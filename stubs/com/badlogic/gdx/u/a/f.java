/* Stand-in for libGDX's scene2d InputEvent: a touch or key event in stage coordinates, with the
 * target, the actor whose listener is being notified, and the handled/stopped/cancelled state. The engine creates
 * its events as scenes.scene2d.InputEvent. */
package com.badlogic.gdx.u.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class f {

	/** The kinds of input events the stage fires. */
	enum Type {
		touchDown, touchUp, touchDragged, keyDown
	}

	Type type;
	Stage stage;
	b_2 target;
	b_2 listenerActor;
	float stageX, stageY;
	int pointer, button, keyCode;
	boolean bubbles = true;
	boolean capture;
	boolean handled, stopped, cancelled;

	/** getListenerActor: the actor whose listener is being notified. */
	public Actor d () {
		return (Actor)listenerActor;
	}

	/** getStageX */
	public float j () {
		return stageX;
	}

	/** getKeyCode */
	public int n () {
		return keyCode;
	}

	/** setBubbles: whether the event goes on to the parents after the target's listeners. */
	public void a (boolean bubbles) {
		this.bubbles = bubbles;
	}
}
