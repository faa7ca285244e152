package com.badlogic.gdx.v;

import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Label factory: labels in the game's default font, white. */
public class g {

	/** @return an empty label. */
	public static Label a () {
		return a("");
	}

	/** @return a label showing the given text. */
	public static Label a (String text) {
		return new Label(text, new com.badlogic.gdx.u.a.b.c_2.a_2(ResourceManager.getDefaultFont(), com.badlogic.gdx.graphics.b_2.c));
	}

	/** @return a label showing the given text, its font scaled to the given line height in pixels. */
	public static Label a (String text, float lineHeight) {
		Label label = a(text);
		label.b(lineHeight / ResourceManager.getDefaultFont().lineHeight());
		return label;
	}
}
