/* Stand-in for libGDX's BitmapFont: reads the AngelCode .fnt text for the line height and each
 * glyph's advance, enough to size labels; draws nothing. */
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BitmapFont implements com.badlogic.gdx.utils.f {

	private float lineHeight;
	private final Map<Integer, Integer> advances = new HashMap<Integer, Integer>();

	public BitmapFont (com.badlogic.gdx.k.FileHandle fontFile) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.a(), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				Map<String, String> values = new HashMap<String, String>();
				for (String token : line.trim().split("\\s+")) {
					int eq = token.indexOf('=');
					if (eq > 0) values.put(token.substring(0, eq), token.substring(eq + 1));
				}
				if (line.startsWith("common ")) {
					lineHeight = Integer.parseInt(values.get("lineHeight"));
				} else if (line.startsWith("char ")) {
					advances.put(Integer.parseInt(values.get("id")), Integer.parseInt(values.get("xadvance")));
				}
			}
		} catch (IOException | RuntimeException e) {
			throw new RuntimeException("Error loading font file: " + fontFile, e);
		}
	}

	/** A font whose page image is the given region. */
	public BitmapFont (com.badlogic.gdx.k.FileHandle fontFile, TextureRegion region) {
		this(fontFile);
	}

	public float lineHeight () {
		return lineHeight;
	}

	/** The width of one line of text at scale 1. */
	public float textWidth (CharSequence text) {
		float width = 0;
		for (int i = 0; i < text.length(); i++) {
			Integer advance = advances.get((int)text.charAt(i));
			width += advance != null ? advance : lineHeight / 2;
		}
		return width;
	}

	@Override
	public void v_ () {
	}
}
