package com.game.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.badlogic.gdx.game.level.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchingTheLauncherActivityReachesTheHomeScreen () {
		GameDriver driver = GameDriver.launch();

		assertTrue(driver.screen() instanceof StartScreen);
	}

	@Test
	public void consentIsAskedOnTheFirstLaunchOnly () {
		GameDriver driver = GameDriver.launch();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		ShadowAlertDialog.reset();

		driver.restart();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(dialog != null && dialog.isShowing());
	}
}
