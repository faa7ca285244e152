/* Stand-in for libGDX's InputProcessor: what the Android backend hands touches and keys to (the Stage).
 * Screen coordinates are in pixels with y down, as on Android. */
package com.badlogic.gdx;

public interface InputProcessor {

	boolean touchDown (int screenX, int screenY, int pointer, int button);

	boolean touchUp (int screenX, int screenY, int pointer, int button);

	boolean touchDragged (int screenX, int screenY, int pointer);

	boolean keyDown (int keycode);

	boolean keyUp (int keycode);
}
