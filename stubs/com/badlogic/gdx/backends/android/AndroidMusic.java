/* Stand-in for libGDX's AndroidMusic: keeps whether it is playing; makes no sound. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.music.Music;

public class AndroidMusic implements Music {

	private boolean playing;

	@Override
	public void setVolume (float volume) {
	}

	@Override
	public void setLooping (boolean isLooping) {
	}

	@Override
	public void play () {
		playing = true;
	}

	@Override
	public void stop () {
		playing = false;
	}

	@Override
	public void pause () {
		playing = false;
	}

	@Override
	public boolean isPlaying () {
		return playing;
	}

	@Override
	public void dispose () {
		playing = false;
	}
}
