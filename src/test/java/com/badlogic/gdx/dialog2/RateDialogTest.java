package com.badlogic.gdx.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.game.app.GameDriver;
import com.game.app.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

	/** The result dialog of a won level, as the game screen shows it, with its interstitial closed. */
	static void winLevel (GameDriver driver) {
		ResultDialog result = new ResultDialog(3);
		driver.screen().addActor(result);
		result.show();
		driver.frames(0.2f);
		driver.closeAd();
		driver.frames(0.5f);
	}

	static void assertRatedInTheStore (GameDriver driver) {
		assertTrue(driver.activity.getSharedPreferences("setting", 0).getBoolean("isRate", false));
		Intent store = shadowOf(driver.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.game.app", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
	}

	@Test
	public void rateMarksTheAppRatedOpensItsStorePageAndIsNotOfferedAgain () throws Exception {
		try (LocalServer stats = new LocalServer("")) {
			AdConfig.statsUrl = stats.url;
			GameDriver driver = GameDriver.launch();
			AdLoader.getSettings().putString("showStar5Rate", "true").flush();
			GameState.currentLevel = 6;

			winLevel(driver);
			driver.tap(driver.image("dialog/rate.png"));

			assertRatedInTheStore(driver);
			stats.await(driver, () -> stats.requests.stream().anyMatch(r -> r.endsWith("msg=clickrate")));

			driver.controller.pause().resume();
			driver.frames(0.5f);
			assertTrue(driver.images("dialog/rate.png").isEmpty());
			assertEquals(0, SaveManager.getSettings().getCount());

			ShadowAlertDialog.reset();
			winLevel(driver);
			assertTrue(driver.images("dialog/rate.png").isEmpty());
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertFalse(prompt != null && prompt.isShowing());
		}
	}

	@Test
	public void withoutTheRemoteSettingThePlatformsRatePromptIsShownInstead () {
		GameDriver driver = GameDriver.launch();
		AdLoader.getSettings().putString("showStar5Rate", "false").flush();
		GameState.currentLevel = 6;

		winLevel(driver);
		assertTrue(driver.images("dialog/rate.png").isEmpty());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		driver.frames(0.1f);

		assertRatedInTheStore(driver);
	}
}
