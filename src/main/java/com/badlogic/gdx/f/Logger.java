package com.badlogic.gdx.f;

/** Log sink for debug and error messages. */
public interface Logger {
	void debug (String tag, String message);

	void error (String tag, String message);
}
