/*
 * Plays sound instances. play returns an id that stop, setLooping and pause use to target that
 * instance.
 */
package com.badlogic.gdx.music;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
	long play (float volume);
	void stop (long soundId);
	void setLooping (long soundId, boolean isLooping);
	void pause (long soundId);
	@Override
	void dispose ();
}
