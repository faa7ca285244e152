/* Stand-in for libGDX's AssetManager: queues assets, loads one per update() through the loader of
 * its type (textures, atlases, sounds, music), hands them out by name */
package com.badlogic.gdx.g;

import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.music.Music;
import com.badlogic.gdx.music.Sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AssetManager implements com.badlogic.gdx.utils.f {

	private static class Entry {
		final String fileName;
		final Class<?> type;
		Object asset;

		Entry (String fileName, Class<?> type) {
			this.fileName = fileName;
			this.type = type;
		}
	}

	private final com.badlogic.gdx.g.a.FileHandleResolver resolver;
	private final Map<String, Entry> assets = new HashMap<String, Entry>();
	private final List<Entry> queue = new ArrayList<Entry>();
	private int loaded;
	private int toLoad;

	public AssetManager (com.badlogic.gdx.g.a.FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	/** get: the loaded asset, or an exception when it is not loaded. */
	public synchronized <T> T a (String fileName, Class<T> type) {
		Entry entry = assets.get(fileName);
		if (entry == null || entry.asset == null || !type.isInstance(entry.asset)) {
			throw new RuntimeException("Asset not loaded: " + fileName);
		}
		return type.cast(entry.asset);
	}

	/** isLoaded */
	public synchronized boolean b (String fileName, Class<?> type) {
		Entry entry = assets.get(fileName);
		return entry != null && entry.asset != null && type.isInstance(entry.asset);
	}

	/** load: queues the asset unless it is already queued or loaded. */
	public synchronized void c (String fileName, Class<?> type) {
		Entry entry = assets.get(fileName);
		if (entry != null) {
			if (entry.type != type) {
				throw new RuntimeException("Asset with name '" + fileName + "' already in preload queue, but has different type");
			}
			return;
		}
		entry = new Entry(fileName, type);
		assets.put(fileName, entry);
		queue.add(entry);
		toLoad++;
	}

	public void load (String fileName, Class<?> type) {
		c(fileName, type);
	}

	/** finishLoadingAsset: loads the queued asset now. */
	public synchronized void d (String fileName) {
		for (Iterator<Entry> i = queue.iterator(); i.hasNext();) {
			Entry entry = i.next();
			if (entry.fileName.equals(fileName)) {
				i.remove();
				load(entry);
				return;
			}
		}
	}

	/** update: loads the next queued asset; true when nothing is left to load. */
	public synchronized boolean update () {
		if (!queue.isEmpty()) load(queue.remove(0));
		return queue.isEmpty();
	}

	public synchronized float getProgress () {
		if (toLoad == 0) return 1;
		return Math.min(1, loaded / (float)toLoad);
	}

	private void load (Entry entry) {
		com.badlogic.gdx.k.FileHandle file = resolver.a(entry.fileName);
		if (entry.type == com.badlogic.gdx.graphics.Texture.class) {
			entry.asset = new com.badlogic.gdx.graphics.Texture(file);
		} else if (entry.type == com.badlogic.gdx.graphics.g2d.TextureAtlas.class) {
			entry.asset = new com.badlogic.gdx.graphics.g2d.TextureAtlas(file);
		} else if (entry.type == Sound.class || entry.type == Music.class) {
			if (!file.b()) throw new RuntimeException("Couldn't load dependencies of asset: " + entry.fileName);
			entry.asset = entry.type == Sound.class ? new AndroidSound() : new AndroidMusic();
		} else {
			throw new RuntimeException("No loader for type: " + entry.type.getSimpleName());
		}
		loaded++;
	}

	/** dispose: disposes every loaded asset and clears the queue. */
	@Override
	public synchronized void v_ () {
		for (Entry entry : assets.values()) {
			if (entry.asset instanceof com.badlogic.gdx.utils.f) ((com.badlogic.gdx.utils.f)entry.asset).v_();
		}
		assets.clear();
		queue.clear();
		loaded = toLoad = 0;
	}
}
