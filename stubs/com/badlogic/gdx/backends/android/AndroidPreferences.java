/* Stand-in for libGDX's AndroidPreferences: Preferences kept in the app's SharedPreferences of the same name. */
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

public class AndroidPreferences implements Preferences {

	private final SharedPreferences sharedPrefs;
	private SharedPreferences.Editor editor;

	public AndroidPreferences (SharedPreferences preferences) {
		this.sharedPrefs = preferences;
	}

	private SharedPreferences.Editor edit () {
		if (editor == null) editor = sharedPrefs.edit();
		return editor;
	}

	@Override
	public String getString (String key, String defValue) {
		return sharedPrefs.getString(key, defValue);
	}

	@Override
	public Preferences putString (String key, String value) {
		edit().putString(key, value);
		return this;
	}

	@Override
	public int getInteger (String key, int defValue) {
		return sharedPrefs.getInt(key, defValue);
	}

	@Override
	public Preferences a (String key, int value) {
		edit().putInt(key, value);
		return this;
	}

	@Override
	public boolean getBoolean (String key, boolean defValue) {
		return sharedPrefs.getBoolean(key, defValue);
	}

	@Override
	public Preferences putBoolean (String key, boolean value) {
		edit().putBoolean(key, value);
		return this;
	}

	@Override
	public void a () {
		if (editor != null) {
			editor.apply();
			editor = null;
		}
	}
}
