/* Stand-in for libGDX's AndroidSound: keeps each playing instance's state (volume, looping, paused); makes no sound. */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.music.Sound;

import java.util.HashMap;
import java.util.Map;

public class AndroidSound implements Sound {

	/** The state of one play() of the sound. */
	public static class Instance {
		public float volume;
		public boolean looping;
		public boolean paused;
	}

	public final String path;
	public final Map<Long, Instance> playing = new HashMap<Long, Instance>();
	private long nextId;

	public AndroidSound (String path) {
		this.path = path;
	}

	@Override
	public long play (float volume) {
		Instance instance = new Instance();
		instance.volume = volume;
		long id = nextId++;
		playing.put(id, instance);
		return id;
	}

	@Override
	public void stop (long soundId) {
		playing.remove(soundId);
	}

	@Override
	public void setLooping (long soundId, boolean isLooping) {
		Instance instance = playing.get(soundId);
		if (instance != null) instance.looping = isLooping;
	}

	@Override
	public void pause (long soundId) {
		Instance instance = playing.get(soundId);
		if (instance != null) instance.paused = true;
	}

	@Override
	public void dispose () {
		playing.clear();
	}
}
