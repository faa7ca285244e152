/*
 * Holds a timed config row: load splits a times range into start and end, and reads units plus low
 * and high bounds for both difficulty and reward. Only the id is exposed, through getId.
 */
package com.badlogic.gdx.level.config;

import instrumentation.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.data.ConfigRow;
import com.badlogic.gdx.parse.ValueParser;

import java.util.Map;

public class TimeConfig implements ConfigRow {

	private int configId;
	private float startTime;
	private float endTime;
	private int[] units;
	private int diffLow, diffHigh;
	private int rewardLow, rewardHigh;

	public TimeConfig() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	@Override
	public boolean load(Map<String, String> keyValue) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		configId = ValueParser.parseInt(keyValue.get("id"), 0);
		// The times column is required, since split is called on it directly.
		String str = keyValue.get("times");
		// times is "start_end"; for example "1.5_4" gives startTime 1.5 and endTime 4, and fewer
		// than two parts throws.
		String[] strs =str.split("_");
		startTime = ValueParser.parseFloat(strs[0], 0f);
		endTime = ValueParser.parseFloat( strs[1], 0f);
		units=ValueParser.parseIntArray(keyValue.get("units"), ",");
		int[] diff = ValueParser.parseIntArray(keyValue.get("diffs"), ",");
		int[] reward = ValueParser.parseIntArray(keyValue.get("rewards"), ",");
		// diffs and rewards each need at least two comma-separated values, read as low then high;
		// any further values are ignored.
		diffLow = diff[0];
		diffHigh = diff[1];
		rewardLow = reward[0];
		rewardHigh = reward[1];
		return true;
	}

	@Override
	public int getId() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return configId;
	}
}
