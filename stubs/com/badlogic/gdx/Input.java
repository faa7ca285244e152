/* Stand-in for libGDX's Input: where the backend sends touches and keys (the input processor) and whether the
 * back key is caught. */
package com.badlogic.gdx;

public class Input {

	public boolean catchBackKey;
	public InputProcessor processor;

	/** setCatchBackKey */
	public void a (boolean catchBack) {
		catchBackKey = catchBack;
	}

	/** setInputProcessor */
	public void a (InputProcessor processor) {
		this.processor = processor;
	}
}
