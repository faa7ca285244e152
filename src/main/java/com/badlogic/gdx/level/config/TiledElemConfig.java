/*
 * Maps a tile id to an element category, a footprint size and two integer parameters. load parses
 * the row once, turning the size column into width and height, and the getters then serve the
 * stored values.
 */
package com.badlogic.gdx.level.config;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.data.ConfigRow;
import com.badlogic.gdx.level.element.ElemCategory;
import com.badlogic.gdx.parse.ValueParser;

import java.util.Map;

public class TiledElemConfig implements ConfigRow {
	private int tiledId;
	private ElemCategory elem;
	private int width;
	private int height;
	private int param1;
	private int param2;

	public TiledElemConfig() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public boolean load(Map<String, String> keyValue) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		tiledId = ValueParser.parseInt(keyValue.get("tiledId"), 0);
		// size is "w,h" or a single value for a square; missing means 1x1
		int[] ss = ValueParser.parseIntArray(keyValue.get("size"), ",");
		if(ss == null) {
			width = 1;
			height = 1;
		} else if(ss.length == 2) {
			width = ss[0];
			height = ss[1];
		} else if(ss.length == 1) {
			width = ss[0];
			height = ss[0];
		}
		// The category is looked up by its numeric id, with 0 passed when elemId cannot be parsed.
		elem = ElemCategory.fromId(ValueParser.parseInt(keyValue.get("elemId"), 0));
		param1 = ValueParser.parseInt(keyValue.get("param1"), 0);
		param2 = ValueParser.parseInt(keyValue.get("param2"), 0);
		return true;
	}

	@Override
	public int getId() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return tiledId;
	}

	public ElemCategory getElem() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return elem;
	}

	public int getWidth() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return width;
	}

	public int getHeight () {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return height;
	}

	public int getParam1() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return param1;
	}
}
