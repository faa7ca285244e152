/* Stand-in for libGDX's scene2d InputListener (obfuscated name): turns an input event into the touch and key hooks,
 * with the coordinates local to the listener's actor. The hooks exist under both namings: the real ones
 * (touchDown/touchUp/touchDragged) are called and by default pass on to the obfuscated ones. */
package com.badlogic.gdx.u.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class g implements EventListener {

	private final Vector2 coords = new Vector2();

	@Override
	public boolean handle (f event) {
		if (event.type == f.Type.keyDown) return a(event, event.keyCode);
		coords.b(event.stageX, event.stageY);
		if (event.listenerActor != null) event.listenerActor.a(coords);
		float x = coords.x, y = coords.y;
		InputEvent inputEvent = (InputEvent)event;
		switch (event.type) {
		case touchDown:
			return touchDown(inputEvent, x, y, event.pointer, event.button);
		case touchUp:
			touchUp(inputEvent, x, y, event.pointer, event.button);
			return true;
		case touchDragged:
			touchDragged(inputEvent, x, y, event.pointer);
			return true;
		default:
			return false;
		}
	}

	/** True to take the touch focus: this listener then gets the touchDragged and touchUp of that pointer. */
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		return a(event, x, y, pointer, button);
	}

	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		b(event, x, y, pointer, button);
	}

	public void touchDragged (InputEvent event, float x, float y, int pointer) {
		a(event, x, y, pointer);
	}

	/** touchDown */
	public boolean a (f event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchUp */
	public void b (f event, float x, float y, int pointer, int button) {
	}

	/** touchDragged */
	public void a (f event, float x, float y, int pointer) {
	}

	/** keyDown */
	public boolean a (f event, int keycode) {
		return false;
	}
}
