package com.badlogic.gdx.v;

import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Label factory: labels in the game's default font, white. */
public class LabelFactory {

	/** @return an empty label. */
	public static Label create () {
		return create("");
	}

	/** @return a label showing the given text. */
	public static Label create (String text) {
		return new Label(text, new com.badlogic.gdx.u.a.b.c_2.LabelStyle(ResourceManager.getDefaultFont(), com.badlogic.gdx.graphics.Color.WHITE));
	}

	/** @return a label showing the given text, its font scaled to the given line height in pixels. */
	public static Label create (String text, float lineHeight) {
		Label label = create(text);
		label.b(lineHeight / ResourceManager.getDefaultFont().lineHeight());
		return label;
	}
}
