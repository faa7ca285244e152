package com.game.app;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.game.level.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchingTheLauncherActivityReachesTheHomeScreen () {
		GameDriver driver = GameDriver.launch();

		assertTrue(driver.screen() instanceof StartScreen);
	}
}
