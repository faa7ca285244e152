package com.badlogic.gdx.util;

import com.badlogic.gdx.ads2.AdManager;

/** Reports level scores to the platform's leaderboard. */
public class ScoreReporter {
	/** Leaderboard key handed to the platform service. */
	public static final String LEADERBOARD = "leaderboard";

	public static void submit(int score) {
		AdManager.setIntValue(LEADERBOARD, score);
	}
}
