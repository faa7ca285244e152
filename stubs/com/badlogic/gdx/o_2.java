/* Stand-in for libGDX's Preferences (obfuscated name). */
package com.badlogic.gdx;

public interface o_2 {

	/** putInteger */
	o_2 a (String key, int value);

	/** flush */
	void a ();
}
