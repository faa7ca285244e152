package com.badlogic.gdx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.config.SaveManager;
import com.game.app.GameDriver;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRewardDialogTest {

	@Test
	public void aWatchedVideoAddsItsBananasAndOneClosedEarlyAddsNone () {
		RewardedVideoAd.loadNext(true);
		GameDriver driver = GameDriver.launch();
		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);
		driver.tap(driver.image("dialog/guanbi.png"));
		RewardedVideoAd.loadNext(false); // the video loaded once the first one is closed

		driver.tap(driver.image("dialog/guangao-di.png"));
		driver.frames(2);
		assertEquals(200, SaveManager.getSettings().getCount());
		driver.tap(driver.image("dialog/guangao-di.png"));
		driver.frames(1);
		assertEquals(200, SaveManager.getSettings().getCount());
		// no video left to load: not offered
		assertTrue(driver.images("dialog/guangao-di.png").isEmpty());

		driver.restart();
		assertEquals(200, SaveManager.getSettings().getCount());
	}
}
