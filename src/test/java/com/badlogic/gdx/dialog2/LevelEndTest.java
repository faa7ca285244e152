package com.badlogic.gdx.dialog2;

import static com.badlogic.gdx.dialog.PowerUpTest.enterLevel;
import static com.badlogic.gdx.dialog.PowerUpTest.runTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.dialog.MusicPauseDialog;
import com.badlogic.gdx.dialog.SoundPauseDialog;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.game.level.LevelSelectScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.n.b.GameLayer;
import com.badlogic.gdx.u.a.b_2;
import com.game.app.GameDriver;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	/** Enters level 1 without the gift and runs it to the finish, jumping over the water, the plant and the boar;
	 * the result dialog shows after the interstitial. */
	static void winLevel1 (GameDriver driver) {
		enterLevel(driver, 1);
		driver.tap(driver.image("dialog/guanbi.png")); // the gift box closed unopened
		for (float x : new float[] {1800, 3330, 3850}) {
			runTo(driver, x);
			driver.tapStage(640, 400);
		}
		runTo(driver, 5600);
		driver.frames(1.5f);
		driver.closeAd();
		driver.frames(1);
	}

	@Test
	public void aDeathCountsDownRevivesForAVideoOrFor600BananasAndLosesAtTheEnd () {
		RewardedVideoAd.loadNext(true);
		GameDriver driver = GameDriver.launch();
		SaveManager.getSettings().add(600);
		SaveManager.saveAll();
		enterLevel(driver, 1);
		driver.tap(driver.image("dialog/guanbi.png")); // the gift box closed unopened
		// the hero runs into the water
		driver.until(() -> !driver.actors(ReviveDialog.class).isEmpty(), 15);
		driver.frames(0.1f);
		assertTrue(driver.texts().contains("5"));
		driver.frames(2.5f);
		assertTrue(driver.texts().contains("3"));
		driver.tap(driver.image("dialog/free-anniu.png"));
		driver.frames(0.02f);
		assertEquals(600, SaveManager.getSettings().getCount());
		assertFalse(GameState.hero.isDead());
		// at the revive point behind the water
		assertEquals(960, GameState.hero.af(), 20);

		driver.until(() -> !driver.actors(ReviveDialog.class).isEmpty(), 15);
		// no second video: no free revive
		assertTrue(driver.images("dialog/free-anniu.png").isEmpty());
		driver.tap(driver.images("dialog/goumai.png").get(0));
		assertEquals(0, SaveManager.getSettings().getCount());
		assertFalse(GameState.hero.isDead());

		driver.until(() -> !driver.actors(ReviveDialog.class).isEmpty(), 15);
		driver.tap(driver.images("dialog/goumai.png").get(0));
		assertFalse(driver.images("dialog/shop-zi.png").isEmpty());
		// the count waits while the shop is open
		driver.frames(6);
		assertFalse(driver.actors(ReviveDialog.class).isEmpty());
		driver.tap(driver.image("dialog/guanbi.png"));
		driver.frames(6);
		driver.closeAd();
		driver.frames(1);
		assertTrue(driver.images("dialog/shibai-zi.png").size() == 1);
		assertTrue(driver.texts().contains("x" + GameState.levelBananas.getValue()));

		BaseScreen level = driver.screen();
		driver.tap(driver.image("dialog/retry.png"));
		driver.frames(0.5f);
		assertTrue(driver.screen() instanceof GameLayer);
		assertNotSame(level, driver.screen());
	}

	@Test
	public void pauseStopsThePlayUntilResumedAndSavesItsToggles () {
		GameDriver driver = GameDriver.launch();
		enterLevel(driver, 1);
		driver.tap(driver.image("dialog/guanbi.png")); // the gift box closed unopened
		runTo(driver, 400);
		driver.tap(driver.image("dialog/zanting.png"));
		float x = GameState.hero.af();
		driver.closeAd();
		driver.frames(1);
		assertEquals(x, GameState.hero.af(), 0);

		// its top right: the house-ad icons at the left lie over the rest of it
		b_2 sound = driver.image(SoundPauseDialog.PAUSED_DIALOG_IMAGE);
		Vector2 corner = new Vector2(sound.getWidth() - 5, sound.getHeight() - 5);
		sound.localToStageCoordinates(corner);
		driver.tapStage(corner.x, corner.y);
		driver.tap(driver.image(MusicPauseDialog.PAUSED_DIALOG_IMAGE));
		driver.back();
		driver.frames(0.5f);
		assertTrue(GameState.hero.af() > x + 100);

		driver.restart();
		assertFalse(SaveManager.getData().soundOn);
		assertFalse(SaveManager.getData().musicOn);
	}

	@Test
	public void theBackKeyPausesAndThePauseDialogRetriesOrLeavesTheLevel () {
		GameDriver driver = GameDriver.launch();
		enterLevel(driver, 1);
		driver.tap(driver.image("dialog/guanbi.png")); // the gift box closed unopened
		runTo(driver, 400);
		BaseScreen level = driver.screen();
		driver.back();
		driver.closeAd();
		driver.tap(driver.image("dialog/retry2.png"));
		driver.frames(0.5f);
		assertTrue(driver.screen() instanceof GameLayer);
		assertNotSame(level, driver.screen());
		// both reported through the platform
		List<String> events = ShadowLog.getLogsForTag("PlatformBridge").stream().map(item -> item.msg).collect(Collectors.toList());
		assertTrue(events.contains("event interstitial_PauseDialog"));
		assertTrue(events.contains("event GameLayer: retryLevel1"));

		driver.tap(driver.image("dialog/guanbi.png"));
		runTo(driver, 400);
		driver.back();
		driver.closeAd();
		driver.tap(driver.image("dialog/menu2.png"));
		driver.frames(0.5f);
		assertTrue(driver.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void aWinShowsTheStarsOfTheTargetsBanksTheScoreNextEntersTheNextLevelAndItStaysUnlocked () {
		GameDriver driver = GameDriver.launch();
		winLevel1(driver);
		// the 20 bananas, not the bounce on the flower: two stars of three
		assertEquals(1, driver.images("dialog/xingxing2.png").size());
		assertTrue(driver.texts().contains("x" + GameState.levelBananas.getValue()));
		assertEquals(GameState.levelBananas.getValue(), SaveManager.getSettings().getCount());
		assertEquals(2, SaveManager.getData().getLevelScore(1));

		BaseScreen level = driver.screen();
		driver.tap(driver.image("dialog/next.png"));
		driver.frames(0.5f);
		assertNotSame(level, driver.screen());
		assertTrue(driver.screen() instanceof GameLayer);
		assertEquals(2, GameState.currentLevel);

		driver = driver.restart();
		enterLevel(driver, 2);
		assertEquals(2, GameState.currentLevel);
		assertTrue(driver.screen() instanceof GameLayer);
	}
}
