/* Stand-in for libGDX's scene2d Group: an actor holding ordered children; acting, drawing and
 * hit-testing walk them. Every member under both namings; the real name scenes.scene2d.Group is an empty subclass. */
package com.badlogic.gdx.u.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public class e_2 extends Actor {

	final SnapshotArray<b_2> children = new SnapshotArray<b_2>();
	private boolean transform = true;
	private final Vector2 point = new Vector2();

	/** Runs this group's actions, then acts each child through its entry point {@code a(delta)}. */
	@Override
	public void act (float delta) {
		super.act(delta);
		for (b_2 child : children)
			child.a(delta);
	}

	/** Draws the visible children (which draw nothing themselves unless a subclass does). */
	@Override
	public void draw (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		float alpha = parentAlpha * aq().a;
		for (b_2 child : children)
			if (child.ad()) child.draw(batch, alpha);
	}

	@Override
	b_2 hitActor (float x, float y, boolean touchable) {
		b_2 self = this;
		if (touchable && self.touchable() == i.disabled) return null;
		if (!ad()) return null;
		Vector2 point = this.point;
		for (int i = children.size - 1; i >= 0; i--) {
			b_2 child = children.get(i);
			point.b(x, y);
			child.parentToLocalCoordinates(point);
			b_2 hit = child.hitActor(point.x, point.y, touchable);
			if (hit != null) return hit;
		}
		return self.hitBounds(x, y, touchable);
	}

	/** addActor: removes the actor from its former parent, then adds it as the last (topmost) child. */
	public void a (b_2 actor) {
		if (actor.parent != null) {
			if (actor.parent == this) return;
			actor.parent.a(actor, false);
		}
		children.add(actor);
		actor.parent = this;
		actor.setStage(((b_2)this).stage);
	}

	public void addActor (b_2 actor) {
		a(actor);
	}

	/** removeActor(actor, unfocus): true if the actor was a child. With unfocus, the actor loses its touch focus. */
	public boolean a (b_2 actor, boolean unfocus) {
		int index = b_2.indexOf(children, actor);
		if (index == -1) return false;
		Stage stage = ((b_2)this).stage;
		if (unfocus && stage != null) stage.cancelTouchFocus(actor);
		children.b(index);
		actor.parent = null;
		actor.setStage(null);
		return true;
	}

	/** removeActor(actor) */
	public boolean c (b_2 actor) {
		return a(actor, true);
	}

	public boolean removeActor (b_2 actor) {
		return c(actor);
	}

	/** clearChildren */
	public void Z () {
		for (b_2 child : children) {
			child.setStage(null);
			child.parent = null;
		}
		children.clear();
	}

	public void clearChildren () {
		Z();
	}

	/** getChildren: the children themselves (a SnapshotArray; iterating it runs over a snapshot). */
	public SnapshotArray<b_2> aA () {
		return children;
	}

	/** The children under the real Actor type. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Array<Actor> getChildren () {
		return (Array)children;
	}

	/** setTransform: whether children are drawn in this group's transformed space (kept; nothing is drawn). */
	public void c (boolean transform) {
		this.transform = transform;
	}

	public void setTransform (boolean transform) {
		c(transform);
	}

	@Override
	void setStage (Stage stage) {
		((b_2)this).stage = stage;
		for (b_2 child : children)
			child.setStage(stage);
	}
}
