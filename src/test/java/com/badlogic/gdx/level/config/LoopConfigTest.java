package com.badlogic.gdx.level.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.config.ConfigManager;
import com.game.app.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoopConfigTest {

	@Test
	public void theLoadingScreenLoadsTheLoopTablesIntoRows () {
		GameDriver.launch();

		FlyGiftConfig gift = ConfigManager.getConfig(FlyGiftConfig.class, 1);
		assertEquals(1, gift.getDiff());
		assertEquals(10, gift.getReward());
		assertEquals(2, gift.getFlyGifts().size());
		assertArrayEquals(new int[] {2, 1}, gift.getFlyGifts().get(1));

		TimeConfig time = ConfigManager.getConfig(TimeConfig.class, 1);
		assertEquals(0f, time.getStartTime(), 0);
		assertEquals(60f, time.getEndTime(), 0);
		assertArrayEquals(new int[] {1}, time.getUnits());
		assertEquals(3, time.getDiffHigh());
		assertEquals(10, time.getRewardLow());
		assertEquals(30, time.getRewardHigh());
	}
}
