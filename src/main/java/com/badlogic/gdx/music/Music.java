/*
 * Controls one music track: volume, looping, play, pause, stop, and a callback for when playback
 * completes.
 */
package com.badlogic.gdx.music;

import com.badlogic.gdx.utils.Disposable;

public interface Music extends Disposable {
	void setVolume (float volume);
	void setLooping (boolean isLooping);
	void play ();
	void stop ();
	void pause ();
	boolean isPlaying ();
	@Override
	void dispose ();

	public interface OnCompletionListener {
		public abstract void onCompletion (Music music);
	}
}
