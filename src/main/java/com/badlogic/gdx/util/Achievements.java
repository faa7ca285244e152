package com.badlogic.gdx.util;

import com.badlogic.gdx.config.SaveManager;

import java.util.Map;

/** Achievement progress, kept in the save data ("achieves") under the goal's name. */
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

	/** Adds progress to a goal. */
	public static void add(Goal goal, int amount) {
		Map<String, Integer> progress = SaveManager.getData().achievements;
		Integer current = progress.get(goal.name());
		progress.put(goal.name(), (current == null ? 0 : current) + amount);
	}

}
