/* Stand-in for libGDX's scene2d Image: an actor showing a drawable, by default as big as the
 * drawable; the scaling and alignment place the picture inside the actor. Draws nothing. */
package com.badlogic.gdx.u.a.b;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.u.a.c.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.ac;

public class b_2 extends Actor {

	private Drawable drawable;
	/** null: the picture is stretched over the whole actor. */
	private ac scaling;
	private int align = 1;
	private float imageX, imageY, imageWidth, imageHeight;

	public b_2 (com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		this(region == null ? null : new TextureRegionDrawable(region));
	}

	public b_2 (Drawable drawable) {
		a(drawable);
		if (drawable != null) a(drawable.getMinWidth(), drawable.getMinHeight());
	}

	/** setDrawable */
	public void a (Drawable drawable) {
		this.drawable = drawable;
	}

	public void setDrawable (Drawable drawable) {
		a(drawable);
	}

	public Drawable getDrawable () {
		return drawable;
	}

	/** setScaling */
	public void a (ac scaling) {
		if (scaling == null) throw new IllegalArgumentException("scaling cannot be null.");
		this.scaling = scaling;
	}

	public void setScaling (Scaling scaling) {
		a(ac.valueOf(scaling.name()));
	}

	/** Where the picture sits in the actor when the scaling leaves room (Align bits). */
	public void setAlign (int align) {
		this.align = align;
	}

	/** Places the picture inside the actor: its size from the scaling, its position from the alignment. */
	public void layout () {
		if (drawable == null) return;
		float width = ah(), height = ai();
		if (scaling == null) {
			imageWidth = width;
			imageHeight = height;
		} else {
			Vector2 size = scaling.apply(drawable.getMinWidth(), drawable.getMinHeight(), width, height);
			imageWidth = size.x;
			imageHeight = size.y;
		}
		if ((align & 8) != 0)
			imageX = 0;
		else if ((align & 16) != 0)
			imageX = (int)(width - imageWidth);
		else
			imageX = (int)(width / 2 - imageWidth / 2);
		if ((align & 2) != 0)
			imageY = (int)(height - imageHeight);
		else if ((align & 4) != 0)
			imageY = 0;
		else
			imageY = (int)(height / 2 - imageHeight / 2);
	}

	/** The picture's x inside the actor, as of the current size, scaling and alignment. */
	public float getImageX () {
		layout();
		return imageX;
	}

	/** The picture's y inside the actor, as of the current size, scaling and alignment. */
	public float getImageY () {
		layout();
		return imageY;
	}
}
