/* Stand-in for libGDX's AndroidMusic: keeps its state (playing, looping, volume); makes no sound. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.music.Music;

public class AndroidMusic implements Music {

	public final String path;
	private boolean playing;
	private boolean looping;
	private float volume = 1;

	public AndroidMusic (String path) {
		this.path = path;
	}

	@Override
	public void setVolume (float volume) {
		this.volume = volume;
	}

	@Override
	public void setLooping (boolean isLooping) {
		looping = isLooping;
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
