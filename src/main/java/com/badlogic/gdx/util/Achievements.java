package com.badlogic.gdx.util;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.config.SaveManager;

import java.util.Map;

/** Achievement progress, kept in the save data ("achieves") under the goal's name and reported to the platform (which
 * unlocks the goal's achievement). */
public class Achievements {
	public enum Goal {
		DestroyBucket,
		RidingLeaf,
		KillSavages,
		DestoryWoodenBox,
		Swing,
		TreadFountains,
		TreadFlowers
	}

	/** Adds progress to a goal and reports the goal's total. */
	public static void add(Goal goal, int amount) {
		Map<String, Integer> progress = SaveManager.getData().achievements;
		Integer current = progress.get(goal.name());
		int total = (current == null ? 0 : current) + amount;
		progress.put(goal.name(), total);
		AdManager.setIntValue(goal.name(), total);
	}

}
