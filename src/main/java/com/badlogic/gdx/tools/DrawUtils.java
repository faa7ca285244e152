package com.badlogic.gdx.tools;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Drawing helpers for actors that paint a texture region themselves. */
public class DrawUtils {
	/** Draws the region over the actor's bounds. */
	public static void drawRegion(Batch batch, float parentAlpha, TextureRegion region, Actor actor) {
		batch.draw(region, actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
	}
}
