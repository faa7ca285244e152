/*
 * Holds a config row with an id and a pair of target count arrays; load fills both from the row,
 * then getId and getTargetCounts read them back.
 */
package com.badlogic.gdx.level.config;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.data.ConfigRow;
import com.badlogic.gdx.parse.ValueParser;

import java.util.List;
import java.util.Map;

public class TargetCountConfig implements ConfigRow {
	private int configId;
	/**
	 * The 2x2 allocation only sets the outer length; load replaces both rows with the parsed
	 * arrays, so each row's length follows the data.
	 */
	private int[][] targetCounts = new int[2][2];

	public TargetCountConfig() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public boolean load(Map<String, String> keyValue) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		configId = ValueParser.parseInt(keyValue.get("id"), 0);
		// targetCount must yield at least two arrays, or the get calls below throw; any arrays
		// after the second are ignored.
		List<int[]> counts = ValueParser.parseIntArrays(keyValue.get("targetCount"));
		targetCounts[0] =counts.get(0);
		targetCounts[1] = counts.get(1);
		return true;
	}

	@Override
	public int getId() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return configId;
	}

	/**
	 * Returns the internal array itself, so a caller that writes into it changes this config.
	 */
	public int[][] getTargetCounts() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return targetCounts;
	}
}
