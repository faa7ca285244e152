/* Stand-in for libGDX's Application under its real name (and the renamer's BackgroundTasks names for exit). */
package com.badlogic.gdx;

public interface Application extends a_2 {

	enum ApplicationType {
		Android, Desktop, iOS
	}

	default void log (String tag, String message) {
		a(tag, message);
	}

	default void log (String tag, String message, Throwable exception) {
		a(tag, message, exception);
	}

	ApplicationType getType ();

	Preferences getPreferences (String name);

	default void exit () {
		d();
	}

	default void shutdown () {
		d();
	}

	default void stop () {
		d();
	}
}
