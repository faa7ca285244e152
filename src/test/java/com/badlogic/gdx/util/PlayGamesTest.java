package com.badlogic.gdx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.game.app.GameDriver;
import com.game.app.PlatformBridge;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	@Test
	public void scoresAndAchievementsReachPlayGamesOnlyOnceSignedInAndFromEachStartAfter () {
		GameDriver driver = GameDriver.launch();
		Games.Leaderboards.submitted.clear();
		Games.Achievements.unlocked.clear();

		ScoreReporter.submit(120);
		Achievements.add(Achievements.Goal.Swing, 1);
		assertTrue(Games.Leaderboards.submitted.isEmpty());
		assertTrue(Games.Achievements.unlocked.isEmpty());

		GoogleApiClient.signedIn = true; // the player signs in on the sign-in screen
		try {
			driver.activity.onActivityResult(9001, Activity.RESULT_OK, null);
			driver.frames(0.1f);
			ScoreReporter.submit(150);
			Achievements.add(Achievements.Goal.Swing, 1);

			assertEquals(Arrays.asList(PlatformBridge.LEADERBOARD_ID + "=150"), Games.Leaderboards.submitted);
			assertEquals(Arrays.asList(PlatformBridge.ACHIEVEMENT_PREFIX + "Swing"), Games.Achievements.unlocked);

			driver = driver.restart(); // signed in already: the start connects
			ScoreReporter.submit(180);
			assertEquals(Arrays.asList(PlatformBridge.LEADERBOARD_ID + "=150", PlatformBridge.LEADERBOARD_ID + "=180"),
				Games.Leaderboards.submitted);
		} finally {
			GoogleApiClient.signedIn = false;
		}
	}
}
