package com.badlogic.gdx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.dialog2.ShopDialog;
import com.game.app.GameDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerUpTest {

	static final ItemType[] SKILLS = {ItemType.Magnet, ItemType.Shield, ItemType.Double, ItemType.ColorBanana};

	/** Play (the house ad on the home screen closed first, when shown), the help closed (shown on the first visit),
	 * the level's button. */
	public static void enterLevel (GameDriver driver, int level) {
		for (String button : new String[] {"dialog/guanbi.png", "dialog/play-anniu.png", "dialog/guanbi.png"}) {
			if (!driver.images(button).isEmpty()) driver.tap(driver.image(button));
			driver.frames(1);
		}
		driver.tap(driver.images("dialog/guanka-di1.png").get(level - 1));
		driver.frames(1);
	}

	/** Runs until the hero has run past x. */
	public static void runTo (GameDriver driver, float x) {
		driver.until(() -> GameState.hero.af() >= x, 15);
	}

	void tapSkill (GameDriver driver, ItemType skill) {
		driver.tap(driver.image(skill.getIconPath()));
	}

	@Test
	public void eachPowerUpInStockChangesThePlayAndLowersTheSavedStock () {
		GameDriver driver = GameDriver.launch();
		for (ItemType skill : SKILLS) SaveManager.getStageProgress(skill).add(1);
		SaveManager.saveAll();
		enterLevel(driver, 1);
		driver.tap(driver.image("dialog/guanbi.png")); // the gift box closed unopened
		runTo(driver, 100);
		tapSkill(driver, ItemType.Double);
		tapSkill(driver, ItemType.Magnet);
		tapSkill(driver, ItemType.ColorBanana);
		runTo(driver, 1500);
		// 11 bananas on the way and 5 high above it, pulled by the magnet, each counting twice
		assertEquals(32, GameState.levelBananas.getValue());
		// one colour banana
		assertEquals(1, GameState.colorBananas.getValue());

		runTo(driver, 1800);
		driver.tapStage(640, 400);
		runTo(driver, 3000);
		tapSkill(driver, ItemType.Shield);
		// past the man-eating plant
		runTo(driver, 3600);
		assertFalse(GameState.hero.isDead());

		// none left: the shop opens on the magnet's packs
		tapSkill(driver, ItemType.Magnet);
		assertEquals(4, driver.images("dialog/citie-zi.png").size());
		driver.restart();
		for (ItemType skill : SKILLS) assertEquals(0, SaveManager.getStageProgress(skill).getCount());
	}

	@Test
	public void theGiftBoxMakesOnePowerUpFreeForTheLevel () {
		GameDriver driver = GameDriver.launch();
		enterLevel(driver, 1);
		driver.tap(driver.image("dialog/lihe-di.png"));
		driver.closeAd();
		driver.frames(5);
		List<SkillDialog> free = new java.util.ArrayList<SkillDialog>();
		for (SkillDialog skill : driver.actors(SkillDialog.class)) if (skill.free) free.add(skill);
		assertEquals(1, free.size());
		assertTrue(driver.texts().contains("Free"));

		driver.tap(free.get(0));
		assertFalse(driver.texts().contains("Free"));
		assertTrue(driver.actors(ShopDialog.class).isEmpty());
		assertEquals(0, SaveManager.getStageProgress(free.get(0).getSkill()).getCount());
		// free once: the next tap finds no stock
		driver.tap(free.get(0));
		assertFalse(driver.actors(ShopDialog.class).isEmpty());
	}
}
