/*
 * Loads a Tiled TMX map through the project's resource resolver and supplies tile images from the
 * UI region factory, not directly from files. load first stores the map's folder in basePath, then
 * parses the XML, then builds the map with a PrefixedResolver. The inner resolver reads that same
 * field when a region is missing, so basePath must be set before loadTilemap runs. Every call to
 * load overwrites it.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.maps.ImageResolver;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

import java.io.IOException;
import coverage.probe.runtime.CoverageProbe;

public class BundleLoader extends TmxMapLoader {
	String basePath;
	public BundleLoader () {
		super(ResourceManager.getResolver());
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

	@Override
	public TiledMap load (String fileName) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// Keeps the folder part of the path, so maps/w1/level.tmx gives maps/w1. With no slash,
		// lastIndexOf is -1, max clamps it to 0, and the result is empty.
		this.basePath = fileName.substring(0, Math.max(0, fileName.lastIndexOf('/')));
		try {
			root = xml.parse(ResourceManager.resolveFile(fileName));
			map = loadTilemap(root, ResourceManager.resolveFile(fileName), new PrefixedResolver());

		} catch (IOException e) {
			throw new RuntimeException("Couldn't load tilemap '" + fileName + "'", e);
		}
		return map;
	}

	public class PrefixedResolver extends ImageResolver.DirectImageResolver {
		public PrefixedResolver () {
			// The overridden getImage below never reads the null map passed up here.
			super(null);
			CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		}

		@Override public TextureRegion getImage (String fileName) {
			CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
			// If the placeholder texture comes back, the lookup retries under basePath. For
			// example, basePath maps/w1 and tiles/grass.png give maps/w1/grass.png on desktop and
			// maps/w1/tiles/grass.png elsewhere.
			TextureRegion sprite = UiFactory.getRegion(fileName);
			// Region resolved to the placeholder texture: retry with a path under the map's folder.
			if (sprite.getTexture() == ResourceManager.getMissingTexture()) {
				// On desktop the first path segment is dropped before prefixing.
				if (Gdx.app.getType() == Application.ApplicationType.Desktop)
					sprite = UiFactory.getRegion(String.format("%s/%s", basePath, fileName.substring(fileName.indexOf('/')+1)));
				else
					sprite = UiFactory.getRegion(String.format("%s/%s", basePath, fileName));
			}
			return sprite;
		}
	}
}
