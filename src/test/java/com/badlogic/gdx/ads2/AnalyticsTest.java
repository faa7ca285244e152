package com.badlogic.gdx.ads2;

import static org.junit.Assert.assertTrue;

import com.game.app.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	static boolean logged (String message) {
		return ShadowLog.getLogsForTag("PlatformBridge").stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void theRetryOfALevelIsReportedThroughThePlatform () {
		GameDriver driver = GameDriver.launch();
		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);
		driver.tap(driver.image("dialog/guanbi.png"));
		driver.tap(driver.image("dialog/guanka-di1.png"));
		driver.until(() -> !driver.images("dialog/start.png").isEmpty(), 5);
		driver.tap(driver.image("dialog/start.png"));
		driver.frames(3);

		driver.back();
		driver.closeAd();
		driver.tap(driver.image("dialog/retry2.png"));

		assertTrue(logged("event interstitial_PauseDialog"));
		assertTrue(logged("event GameLayer: retryLevel1"));
	}
}
