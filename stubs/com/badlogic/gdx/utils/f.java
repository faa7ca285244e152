/* Stand-in for libGDX's Disposable (obfuscated name). */
package com.badlogic.gdx.utils;

public interface f {

	void v_ ();
}
