/* Stand-in for libGDX's Disposable under its real name: dispose() and the obfuscated v_() are the same call. */
package com.badlogic.gdx.utils;

public interface Disposable extends f {

	void dispose ();

	@Override
	default void v_ () {
		dispose();
	}
}
