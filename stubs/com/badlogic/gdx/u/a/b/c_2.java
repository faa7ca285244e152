/* Stand-in for libGDX's scene2d Label: a line (or wrapped lines) of text in a style; its preferred
 * size comes from the font's metrics and the font scale. Draws nothing. */
package com.badlogic.gdx.u.a.b;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.List;

public class c_2 extends Actor {

	/** LabelStyle: the font and its colour. */
	public static class LabelStyle {
		final com.badlogic.gdx.graphics.g2d.BitmapFont font;
		final com.badlogic.gdx.graphics.Color fontColor;

		public LabelStyle (com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private final LabelStyle style;
	private String text = "";
	private float fontScaleX = 1, fontScaleY = 1;
	private int labelAlign = 8;
	private boolean wrap;

	public c_2 (CharSequence text, LabelStyle style) {
		if (style == null || style.font == null) throw new IllegalArgumentException("Missing LabelStyle font.");
		this.style = style;
		a(text);
		a(prefWidth(), h());
	}

	/** setText */
	public void a (CharSequence text) {
		this.text = text == null ? "" : text.toString();
	}

	public void setText (CharSequence text) {
		a(text);
	}

	/** setAlignment (Align bits) */
	public void a (int alignment) {
		labelAlign = alignment;
	}

	public void setAlignment (int alignment) {
		a(alignment);
	}

	/** setWrap: break the text into lines at the label's width. */
	public void a (boolean wrap) {
		this.wrap = wrap;
	}

	/** setFontScale */
	public void b (float fontScale) {
		fontScaleX = fontScale;
		fontScaleY = fontScale;
	}

	/** getPrefHeight: the height of the text's lines at the font scale. */
	public float h () {
		return lines().size() * style.font.lineHeight() * fontScaleY;
	}

	/** pack: sizes the label to its preferred size. */
	public void aw () {
		a(prefWidth(), h());
	}

	/** The width of the longest line at the font scale; 0 when wrapping (the width decides). */
	private float prefWidth () {
		if (wrap) return 0;
		float width = 0;
		for (String line : lines())
			width = Math.max(width, lineWidth(line));
		return width;
	}

	private float lineWidth (String line) {
		return style.font.textWidth(line) * fontScaleX;
	}

	/** The text's lines: split at newlines and, when wrapping, where a line would get wider than the label (at the
	 * last space if there is one, else between two characters). */
	private List<String> lines () {
		List<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1)) {
			if (!wrap || ah() <= 0) {
				lines.add(paragraph);
				continue;
			}
			int start = 0;
			while (true) {
				int end = start;
				while (end < paragraph.length() && lineWidth(paragraph.substring(start, end + 1)) <= ah())
					end++;
				if (end == paragraph.length()) break;
				if (end == start) end++;
				int space = paragraph.lastIndexOf(' ', end);
				if (space > start) end = space;
				lines.add(paragraph.substring(start, end));
				start = end;
				while (start < paragraph.length() && paragraph.charAt(start) == ' ')
					start++;
			}
			if (start < paragraph.length() || start == 0) lines.add(paragraph.substring(start));
		}
		return lines;
	}
}
