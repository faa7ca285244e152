/* Stand-in for libGDX's ImageResolver: gives the texture region of a tileset image, by the image's path. */
package com.badlogic.gdx.maps;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.ObjectMap;

public interface ImageResolver {

	TextureRegion getImage (String name);

	/** Resolves images from loaded textures, keyed by path. */
	public static class DirectImageResolver implements ImageResolver {

		private final ObjectMap<String, Texture> images;

		public DirectImageResolver (ObjectMap<String, Texture> images) {
			this.images = images;
		}

		@Override
		public TextureRegion getImage (String name) {
			return new TextureRegion(images.get(name));
		}
	}
}
