package com.badlogic.gdx.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.u.a.b_2;
import com.game.app.GameDriver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectScreenTest {

	static final String UNLOCKED = "dialog/guanka-di1.png", LOCKED = "dialog/guanka-di2.png";
	static final String STAR = "dialog/xinxin.png", NO_STAR = "dialog/xingxing2.png";

	@Test
	public void pagesLocksAndStarsFollowTheSavedRecords () throws Exception {
		GameDriver driver = launchWith("{\"lr\":{\"1\":3,\"2\":1,\"5\":2},\"rds\":{\"GUID_SHOWED\":\"1\"}}");
		driver.tap(driver.image("dialog/guanbi.png")); // the house ad shown once level 1 is won
		openLevelSelect(driver);

		assertEquals(4, shown(driver, UNLOCKED).size()); // levels 1, 2, 3 and 6
		assertEquals(6, shown(driver, LOCKED).size());
		assertEquals(4, shown(driver, STAR).size());
		assertEquals(8, shown(driver, NO_STAR).size());
		assertTrue(driver.texts().containsAll(List.of("1", "2", "3", "6")));
		assertFalse(driver.texts().contains("5"));

		swipe(driver, 900, 300); // the second page holds level 11 only

		assertEquals(1, shown(driver, LOCKED).size());
		assertEquals(0, shown(driver, UNLOCKED).size());
		driver.tap(driver.image("dialog/back-anniu.png"));
		driver.frames(1);
		assertTrue(driver.screen() instanceof StartScreen);
	}

	@Test
	public void aLockedLevelDoesNothingAndAnUnlockedOneEntersIt () throws Exception {
		GameDriver driver = launchWith("{\"lr\":{\"1\":3,\"2\":1},\"rds\":{\"GUID_SHOWED\":\"1\"}}");
		driver.tap(driver.image("dialog/guanbi.png")); // the house ad shown once level 1 is won
		openLevelSelect(driver);

		driver.tap(shown(driver, LOCKED).get(0));
		driver.frames(1);
		assertTrue(driver.screen() instanceof LevelSelectScreen);

		for (b_2 level : shown(driver, UNLOCKED))
			if (Integer.valueOf(3).equals(level.getUserObject())) driver.tap(level);
		driver.frames(1);

		assertTrue(driver.screen() instanceof com.badlogic.gdx.n.b.GameLayer);
		assertEquals(3, GameState.currentLevel);
	}

	@Test
	public void thePageShownIsRememberedAcrossARestart () {
		GameDriver driver = GameDriver.launch();
		openLevelSelect(driver);
		driver.tap(driver.image("dialog/guanbi.png")); // the help of the first visit

		driver.tap(driver.image("append/fanye-kong.png")); // the second page's dot
		driver.frames(2);
		driver = driver.restart();
		openLevelSelect(driver);

		assertEquals(1, shown(driver, LOCKED).size());
		swipe(driver, 300, 900);
		assertEquals(1, shown(driver, UNLOCKED).size());
	}

	@Test
	public void theHelpPagesGoForwardAndWrapAround () {
		GameDriver driver = GameDriver.launch();
		openLevelSelect(driver); // the first visit opens the help

		assertTrue(driver.texts().contains("1/4"));
		for (int i = 0; i < 4; i++)
			driver.tap(driver.images("xpic/fanye.png").get(0));
		assertTrue(driver.texts().contains("1/4"));
		assertEquals(1, driver.images("xpic/help1.png").size());
		driver.tap(driver.images("xpic/fanye.png").get(1));
		assertTrue(driver.texts().contains("4/4"));
		assertEquals(1, driver.images("xpic/help4.png").size());

		driver.tap(driver.image("dialog/guanbi.png"));
		assertTrue(driver.images("xpic/help4.png").isEmpty());
		driver.tap(driver.image("dialog/bangzhu.png"));
		assertTrue(driver.texts().contains("1/4"));

		driver.back(); // the help closes first, then the screen
		assertTrue(driver.images("xpic/help1.png").isEmpty());
		driver.back();
		driver.frames(1);
		assertTrue(driver.screen() instanceof StartScreen);
	}

	@Test
	public void progressAndSettingsWrittenInOneRunAreReadInTheNext () {
		GameDriver driver = GameDriver.launch();
		driver.tap(driver.image("dialog/yinxiao-anniu.png")); // sounds off
		SaveManager.getData().setLevelScore(1, 2); // as a won level writes them
		SaveManager.getSettings().add(150);
		SaveManager.getStageProgress(ItemType.Magnet).add(3);
		SaveManager.saveAll();

		driver = driver.restart();
		driver.tap(driver.image("dialog/guanbi.png")); // the house ad shown once level 1 is won
		assertTrue(driver.images("dialog/yinxiao-anniu.png").isEmpty());
		assertEquals(3, SaveManager.getStageProgress(ItemType.Magnet).getCount());
		openLevelSelect(driver);

		assertEquals(2, shown(driver, UNLOCKED).size());
		assertEquals(2, shown(driver, STAR).size());
		assertTrue(driver.texts().contains("150"));
	}

	@Test
	public void aCorruptOrMissingSaveFileStartsFresh () throws Exception {
		GameDriver driver = launchWith("{\"lr\":{\"1\":3},\"ism\":false,"); // cut short
		assertTrue(HomeScreenTest.homeMusic().isPlaying());
		assertEquals(0, SaveManager.getData().getLevelScore(1));
		SaveManager.getData().setLevelScore(1, 3);
		SaveManager.saveAll();

		new File(driver.activity.getFilesDir(), "save.json").delete();
		driver = driver.restart();

		openLevelSelect(driver);
		assertEquals(1, shown(driver, UNLOCKED).size());
		assertEquals(0, shown(driver, STAR).size());
	}

	/** Starts the app on the given save file. */
	static GameDriver launchWith (String save) throws Exception {
		GameDriver driver = GameDriver.launch();
		Files.write(new File(driver.activity.getFilesDir(), "save.json").toPath(), save.getBytes("UTF-8"));
		return driver.restart();
	}

	static void openLevelSelect (GameDriver driver) {
		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);
	}

	/** Slides a finger across the level pages and waits for the page to settle. */
	static void swipe (GameDriver driver, float fromX, float toX) {
		driver.touch(MotionEvent.ACTION_DOWN, fromX, 360);
		driver.frames(0.05f);
		driver.touch(MotionEvent.ACTION_MOVE, toX, 360);
		driver.touch(MotionEvent.ACTION_UP, toX, 360);
		driver.frames(2);
	}

	/** The images of the art whose middle lies on the screen. */
	static List<b_2> shown (GameDriver driver, String art) {
		List<b_2> shown = new ArrayList<b_2>();
		for (b_2 image : driver.images(art)) {
			Vector2 middle = new Vector2(image.getWidth() / 2, image.getHeight() / 2);
			image.localToStageCoordinates(middle);
			if (middle.x > 0 && middle.x < 1280) shown.add(image);
		}
		return shown;
	}
}
