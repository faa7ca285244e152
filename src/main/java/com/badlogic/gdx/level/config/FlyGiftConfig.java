/*
 * Holds one config row describing fly gifts: load reads the id, diff, reward and flyGift columns
 * of the row into fields, and getId hands the id back to whoever keys rows by it.
 */
package com.badlogic.gdx.level.config;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.data.ConfigRow;
import com.badlogic.gdx.parse.ValueParser;

import java.util.List;
import java.util.Map;

public class FlyGiftConfig implements ConfigRow {
	private int configId;
	private int diff;
	private int reward;
	private List<int[]> flyGifts;

	public FlyGiftConfig() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public boolean load(Map<String, String> keyValue) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		// Each numeric column is parsed with 0 as the fallback value, while flyGift is parsed into
		// a list of int arrays.
		configId = ValueParser.parseInt(keyValue.get("id"), 0);
		diff = ValueParser.parseInt(keyValue.get("diff"), 0);
		reward = ValueParser.parseInt(keyValue.get("reward"), 0);
		flyGifts = ValueParser.parseIntArrays(keyValue.get("flyGift"));
		return true;
	}

	@Override
	public int getId() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return configId;
	}
}
