/* Stand-in for libGDX's TextureRegionDrawable: a drawable showing a texture region, as big as
 * the region. */
package com.badlogic.gdx.u.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class i implements Drawable {

	private final TextureRegion region;

	public i (TextureRegion region) {
		this.region = region;
	}

	public TextureRegion getRegion () {
		return region;
	}

	@Override
	public float getMinWidth () {
		return region.r();
	}

	@Override
	public float getMinHeight () {
		return region.s();
	}
}
