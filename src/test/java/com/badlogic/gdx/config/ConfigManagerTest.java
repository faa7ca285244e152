package com.badlogic.gdx.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.level.config.TargetCountConfig;
import com.game.app.GameDriver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

	@Test
	public void aTableIsReadIntoItsRowsAndAMalformedOneLeavesItAsItWas () throws Exception {
		GameDriver driver = GameDriver.launch(); // the loading screen has read the shipped tables
		assertEquals(11, ConfigManager.getConfigMap(TargetCountConfig.class).size());
		assertArrayEquals(new int[][] {{1, 120}, {6, 2}}, ConfigManager.getConfig(TargetCountConfig.class, 11).getTargetCounts());

		ConfigManager.load(TargetCountConfig.class, write(driver, "id\ttargetCount\n1\t1,5;2,1\n\n2\t 1, x ;3,2;\n"));
		assertEquals(2, ConfigManager.getConfigMap(TargetCountConfig.class).size());
		assertArrayEquals(new int[][] {{1, 0}, {3, 2}}, ConfigManager.getConfig(TargetCountConfig.class, 2).getTargetCounts());

		ConfigManager.load(TargetCountConfig.class, write(driver, "id\n1\n")); // one column: "Unknow Config!"
		ConfigManager.load(TargetCountConfig.class, write(driver, "id\ttargetCount\n1\t1,5;2,1\n2\n")); // row 2 has no targets

		assertEquals(2, ConfigManager.getConfigMap(TargetCountConfig.class).size());
		assertArrayEquals(new int[][] {{1, 5}, {2, 1}}, ConfigManager.getConfig(TargetCountConfig.class, 1).getTargetCounts());
	}

	static String write (GameDriver driver, String table) throws Exception {
		File file = File.createTempFile("table", ".txt", driver.activity.getFilesDir());
		Files.write(file.toPath(), table.getBytes("UTF-8"));
		return file.getAbsolutePath();
	}
}
