/* Stand-in for libGDX's TextureAtlas: reads libGDX's text .atlas format (pages and named regions);
 * each page texture keeps only its size. */
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas implements com.badlogic.gdx.utils.f {

	/** AtlasRegion: a named region of a page. */
	public static class AtlasRegion extends TextureRegion {
		public final String name;

		public AtlasRegion (com.badlogic.gdx.graphics.Texture texture, int x, int y, int width, int height, String name) {
			super(texture, x, y, width, height);
			this.name = name;
		}
	}

	private final Map<String, AtlasRegion> regions = new HashMap<String, AtlasRegion>();

	public TextureAtlas (com.badlogic.gdx.k.FileHandle packFile) {
		com.badlogic.gdx.k.FileHandle dir = packFile.l();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.a(), StandardCharsets.UTF_8))) {
			com.badlogic.gdx.graphics.Texture page = null;
			String name = null;
			int x = 0, y = 0, width = 0, height = 0;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					if (name != null && page != null) regions.put(name, new AtlasRegion(page, x, y, width, height, name));
					name = null;
					page = null;
					continue;
				}
				if (page == null) {
					page = new com.badlogic.gdx.graphics.Texture(dir.a(line.trim()));
					continue;
				}
				if (!line.startsWith(" ") && !line.startsWith("\t")) {
					int colon = line.indexOf(':');
					if (colon < 0) {
						if (name != null) regions.put(name, new AtlasRegion(page, x, y, width, height, name));
						name = line.trim();
					}
					continue;
				}
				String[] entry = line.trim().split(":");
				if (name == null || entry.length < 2) continue;
				String[] values = entry[1].split(",");
				if (entry[0].trim().equals("xy")) {
					x = Integer.parseInt(values[0].trim());
					y = Integer.parseInt(values[1].trim());
				} else if (entry[0].trim().equals("size")) {
					width = Integer.parseInt(values[0].trim());
					height = Integer.parseInt(values[1].trim());
				}
			}
			if (name != null && page != null) regions.put(name, new AtlasRegion(page, x, y, width, height, name));
		} catch (IOException e) {
			throw new RuntimeException("Error reading pack file: " + packFile, e);
		}
	}

	/** findRegion, or null. */
	public AtlasRegion a (String name) {
		return regions.get(name);
	}

	@Override
	public void v_ () {
	}
}
