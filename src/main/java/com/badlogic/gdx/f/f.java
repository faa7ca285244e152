package com.badlogic.gdx.f;

/** Log sink for debug (a) and error (b) messages. */
public interface f {
	void a (String tag, String message);

	void b (String tag, String message);
}
