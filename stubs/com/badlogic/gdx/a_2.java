/* Stand-in for libGDX's Application (obfuscated name): logging, the platform type, exit. */
package com.badlogic.gdx;

public interface a_2 {

	/** ApplicationType */
	enum a_3 {
		Android, Desktop, iOS
	}

	/** log */
	void a (String tag, String message);

	/** log */
	void a (String tag, String message, Throwable exception);

	/** getType */
	a_3 c ();

	/** exit: finishes the app */
	void d ();
}
