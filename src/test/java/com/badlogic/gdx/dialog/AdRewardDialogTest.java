package com.badlogic.gdx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.config.SaveManager;
import com.game.app.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRewardDialogTest {

	@Test
	public void withNoRewardedVideoLoadedTheAdForBananasIsNotOffered () {
		GameDriver driver = GameDriver.launch();
		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);
		driver.tap(driver.image("dialog/guanbi.png"));

		assertFalse(driver.images("dialog/goumai.png").isEmpty());
		assertTrue(driver.images("dialog/guangao-di.png").isEmpty());
		assertTrue(driver.images("dialog/dianshi.png").isEmpty());
		assertEquals(0, SaveManager.getSettings().getCount());
	}
}
