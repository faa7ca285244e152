/* Stand-in for libGDX's Preferences under its real name; the Android backend keeps them in SharedPreferences. */
package com.badlogic.gdx;

public interface Preferences extends o_2 {

	String getString (String key, String defValue);

	Preferences putString (String key, String value);

	int getInteger (String key, int defValue);

	default Preferences putInteger (String key, int value) {
		return (Preferences)a(key, value);
	}

	boolean getBoolean (String key, boolean defValue);

	Preferences putBoolean (String key, boolean value);

	default void flush () {
		a();
	}
}
