/* Stand-in for libGDX's scene2d Stage: the root group, acting and drawing it each frame, and the
 * input processor that turns screen touches and keys into events fired at the actors (hit-testing, touch focus). */
package com.badlogic.gdx.u.a;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.SnapshotArray;

public class Stage implements InputProcessor, com.badlogic.gdx.utils.f {

	/** A listener that took a pointer on touch down: it gets that pointer's drags and touch up. */
	static final class TouchFocus {
		final EventListener listener;
		final b_2 listenerActor;
		final b_2 target;
		final int pointer, button;

		TouchFocus (EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
			this.listener = listener;
			this.listenerActor = listenerActor;
			this.target = target;
			this.pointer = pointer;
			this.button = button;
		}
	}

	private final com.badlogic.gdx.utils.d.Viewport viewport;
	private final com.badlogic.gdx.graphics.g2d.Batch batch;
	private final Group root;
	private final SnapshotArray<TouchFocus> touchFocuses = new SnapshotArray<TouchFocus>();
	private final Vector2 coords = new Vector2();

	public Stage (com.badlogic.gdx.utils.d.Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
		this.viewport = viewport;
		this.batch = batch;
		root = new Group();
		((b_2)root).setStage(this);
	}

	/** act(delta): acts every actor. */
	public void a (float delta) {
		root.a(delta);
	}

	/** draw(): the root and its children between the batch's begin and end. */
	public void b () {
		if (!root.ad()) return;
		batch.b();
		root.draw(batch, 1);
		batch.c();
	}

	/** addListener: a listener on the root, which sees every event that bubbles up and the key events. */
	public boolean a (EventListener listener) {
		return root.a(listener);
	}

	/** addActor */
	public void b (b_2 actor) {
		root.a(actor);
	}

	/** getWidth: the viewport's world width. */
	public float h () {
		return viewport.getWorldWidth();
	}

	/** getHeight: the viewport's world height. */
	public float i () {
		return viewport.getWorldHeight();
	}

	/** dispose: drops the actors, the root's actions and listeners and the touch focus. The batch is the caller's. */
	@Override
	public void v_ () {
		touchFocuses.clear();
		root.X();
		((b_2)root).listeners.clear();
		((b_2)root).captureListeners.clear();
		root.Z();
	}

	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button) {
		Vector2 stageCoords = viewport.unproject(coords.b(screenX, screenY));
		if (stageCoords.x < 0 || stageCoords.y < 0 || stageCoords.x >= h() || stageCoords.y >= i()) return false;
		f event = newEvent(f.Type.touchDown, stageCoords, pointer, button);
		b_2 target = hit(stageCoords.x, stageCoords.y);
		if (target == null) {
			if (((b_2)root).touchable() == com.badlogic.gdx.u.a.i.enabled) root.fire(event);
		} else {
			target.fire(event);
		}
		return event.handled;
	}

	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		if (touchFocuses.size == 0) return false;
		f event = newEvent(f.Type.touchDragged, viewport.unproject(coords.b(screenX, screenY)), pointer, 0);
		for (TouchFocus focus : touchFocuses) {
			if (focus.pointer != pointer || !touchFocuses.a(focus, true)) continue;
			event.target = focus.target;
			event.listenerActor = focus.listenerActor;
			if (focus.listener.handle(event)) event.handled = true;
		}
		return event.handled;
	}

	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		if (touchFocuses.size == 0) return false;
		f event = newEvent(f.Type.touchUp, viewport.unproject(coords.b(screenX, screenY)), pointer, button);
		for (TouchFocus focus : touchFocuses) {
			if (focus.pointer != pointer || focus.button != button) continue;
			if (!touchFocuses.c(focus, true)) continue;
			event.target = focus.target;
			event.listenerActor = focus.listenerActor;
			if (focus.listener.handle(event)) event.handled = true;
		}
		return event.handled;
	}

	/** Key events go to the root (there is no keyboard focus), so the stage's own listeners see them. */
	@Override
	public boolean keyDown (int keycode) {
		f event = new InputEvent();
		event.type = f.Type.keyDown;
		event.stage = this;
		event.keyCode = keycode;
		root.fire(event);
		return event.handled;
	}

	/** No listener has a key-up hook, so a key up is never handled. */
	@Override
	public boolean keyUp (int keycode) {
		return false;
	}

	private f newEvent (f.Type type, Vector2 stageCoords, int pointer, int button) {
		f event = new InputEvent();
		event.type = type;
		event.stage = this;
		event.stageX = stageCoords.x;
		event.stageY = stageCoords.y;
		event.pointer = pointer;
		event.button = button;
		return event;
	}

	/** The actor at the stage point, or null. */
	private b_2 hit (float stageX, float stageY) {
		Vector2 point = new Vector2(stageX, stageY);
		((b_2)root).parentToLocalCoordinates(point);
		return ((b_2)root).hitActor(point.x, point.y, true);
	}

	void addTouchFocus (EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
		touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
	}

	/** Takes the touch focus from the listeners of the actor; they get a touch up far outside any actor. */
	void cancelTouchFocus (b_2 listenerActor) {
		f event = null;
		for (TouchFocus focus : touchFocuses) {
			if (focus.listenerActor != listenerActor || !touchFocuses.c(focus, true)) continue;
			if (event == null) {
				event = newEvent(f.Type.touchUp, new Vector2(Integer.MIN_VALUE, Integer.MIN_VALUE), focus.pointer, focus.button);
			}
			event.pointer = focus.pointer;
			event.button = focus.button;
			event.target = focus.target;
			event.listenerActor = focus.listenerActor;
			focus.listener.handle(event);
		}
	}
}
