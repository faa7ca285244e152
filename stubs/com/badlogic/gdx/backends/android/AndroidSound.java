/* Stand-in for libGDX's AndroidSound: makes no sound; each play() returns a new id. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.music.Sound;

public class AndroidSound implements Sound {

	private long nextId;

	@Override
	public long play (float volume) {
		return nextId++;
	}

	@Override
	public void stop (long soundId) {
	}

	@Override
	public void setLooping (long soundId, boolean isLooping) {
	}

	@Override
	public void pause (long soundId) {
	}

	@Override
	public void dispose () {
	}
}
