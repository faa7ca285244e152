/* Stand-in for libGDX's scene2d Action (obfuscated name): something an actor runs each frame until it reports
 * completion. The engine enters it through a(delta), which calls act(delta). */
package com.badlogic.gdx.u.a;

public abstract class a_2 {

	/** The actor this action is attached to; set when the action is added to an actor, null once removed. */
	protected b_2 actor;

	/** act(delta): the entry point the engine calls each frame; true when the action is complete. */
	public boolean a (float delta) {
		return act(delta);
	}

	/** Updates the action; true when complete. */
	public boolean act (float delta) {
		return true;
	}

	public b_2 getActor () {
		return actor;
	}

	/** Attaches the action to an actor (null detaches it). */
	public void setActor (b_2 actor) {
		this.actor = actor;
	}

	/** Puts the action back to its start, so it can run again (repeat). */
	public void restart () {
	}
}
