package com.badlogic.gdx.config;

import com.badlogic.gdx.music.Music;
import com.badlogic.gdx.music.Sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the mfx/*.mp3 sounds and the background music through the ResourceManager's AssetManager, honouring the
 * music and sound switches.
 */
public class SoundManager {
	static boolean musicEnabled = true;
	static boolean soundEnabled = true;
	static Music music;
	static String musicPath;
	/** Sounds started since the last stopAll(), with their sound ids. */
	static final List<Sound> playingSounds = new ArrayList<Sound>();
	static final List<Long> playingIds = new ArrayList<Long>();

	/** Starts with no music and no sound playing. */
	public static void init () {
		music = null;
		musicPath = null;
		playingSounds.clear();
		playingIds.clear();
	}

	/** Stops everything; the loaded files stay with the AssetManager, which disposes them. */
	public static void dispose () {
		stopAll();
		music = null;
		musicPath = null;
	}

	/** @return the sound of the given path, loading it first when the AssetManager does not hold it yet. */
	public static Sound getSound (String path) {
		com.badlogic.gdx.g.AssetManager assets = ResourceManager.getAssetManager();
		if (!assets.b(path, Sound.class)) {
			assets.c(path, Sound.class);
			assets.d(path);
		}
		return assets.a(path, Sound.class);
	}

	/** Plays the sound once, when sounds are switched on. */
	public static void playSound (String path) {
		if (!soundEnabled) return;
		Sound sound = getSound(path);
		long id = sound.play(1f);
		playingSounds.add(sound);
		playingIds.add(id);
	}

	/** Makes the given track the looping background music; it plays while music is switched on. */
	public static void playMusic (String path) {
		if (music != null && path.equals(musicPath)) {
			if (musicEnabled && !music.isPlaying()) music.play();
			return;
		}
		stopMusic();
		com.badlogic.gdx.g.AssetManager assets = ResourceManager.getAssetManager();
		// a jingle the loading screen queued as a sound (high_score) plays as that sound
		if (assets.b(path, Sound.class)) {
			playSound(path);
			return;
		}
		if (!assets.b(path, Music.class)) {
			assets.c(path, Music.class);
			assets.d(path);
		}
		music = assets.a(path, Music.class);
		musicPath = path;
		music.setLooping(true);
		if (musicEnabled) music.play();
	}

	public static void stopMusic () {
		if (music != null) music.stop();
	}

	/** Stops the music and every sound started so far. */
	public static void stopAll () {
		stopMusic();
		for (int i = 0; i < playingSounds.size(); i++)
			playingSounds.get(i).stop(playingIds.get(i));
		playingSounds.clear();
		playingIds.clear();
	}

	/** Switches the music on (the current track resumes) or off (it pauses). */
	public static void setMusicEnabled (boolean enabled) {
		musicEnabled = enabled;
		if (music == null) return;
		if (enabled) {
			if (!music.isPlaying()) music.play();
		} else {
			music.pause();
		}
	}

	/** Switches the sounds on or off; off also stops the sounds that are playing. */
	public static void setSoundEnabled (boolean enabled) {
		soundEnabled = enabled;
		if (!enabled) {
			for (int i = 0; i < playingSounds.size(); i++)
				playingSounds.get(i).stop(playingIds.get(i));
			playingSounds.clear();
			playingIds.clear();
		}
	}
}
