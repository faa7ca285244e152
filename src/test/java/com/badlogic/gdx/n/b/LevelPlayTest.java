package com.badlogic.gdx.n.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.enemies.CavemanWalker;
import com.badlogic.gdx.fruit.BananaActor;
import com.badlogic.gdx.level.actor.EdgeSensor;
import com.badlogic.gdx.level.actor.ElevatorPlatform;
import com.badlogic.gdx.level.actor.FallingPlatform;
import com.badlogic.gdx.level.actor.FallingPlatform2;
import com.badlogic.gdx.level.actor.MovingPlatform;
import com.badlogic.gdx.level.actor.RidingPlatform;
import com.badlogic.gdx.level.actor.active.Cannon;
import com.badlogic.gdx.level.actor.ground.Pendulum;
import com.badlogic.gdx.level.enemy.enemies.TurnBackEnemy;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.music.Sound;
import com.badlogic.gdx.u.a.b_2;
import com.game.app.GameDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	GameDriver driver = GameDriver.launch();
	GameLayer game;

	/** Opens a level from the level select, the levels before it won, and leaves the gift box closed. */
	void enter (int level) {
		for (int i = 1; i < level; i++) SaveManager.getData().setLevelScore(i, 1);
		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);
		driver.tap(driver.image("dialog/guanbi.png")); // the help shown at the first visit
		driver.tap(driver.images("dialog/guanka-di1.png").get(level - 1));
		driver.frames(1);
		if (!driver.images("dialog/start.png").isEmpty()) driver.tap(driver.image("dialog/start.png"));
		game = (GameLayer)driver.screen();
	}

	void play (int level) {
		enter(level);
		driver.until(() -> !game.paused, 5);
	}

	Hero hero () {
		return game.hero;
	}

	void runTo (float x) {
		driver.until(() -> hero().af() >= x, 15);
	}

	void tap () {
		driver.tapStage(640, 400);
	}

	/** Waits until the hero runs on something again, and answers its height. */
	float landed () {
		driver.until(() -> hero().getState() == Hero.PlayerState.runing, 3);
		return hero().ag();
	}

	<T> List<T> all (Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (b_2 actor : game.gameGroup.getChildren())
			if (type.isInstance(actor)) found.add(type.cast(actor));
		return found;
	}

	@Test
	public void enteringALevelBuildsItsTerrainEntitiesAndTargets () {
		enter(8);
		driver.frames(0.5f);
		assertTrue(driver.texts().containsAll(List.of("x90", "x2"))); // the target popup: bananas and cavemen

		driver.until(() -> !game.paused, 5);
		assertTrue(driver.texts().containsAll(List.of("0/90", "0/2")));
		assertEquals(20, all(BananaActor.class).size());
		assertEquals(2, all(MovingPlatform.class).size());
		assertEquals(1, all(Cannon.class).size());
		assertEquals(1, all(CavemanWalker.class).size());
		assertEquals(2, all(ElevatorPlatform.class).size()); // from the map's objects
		runTo(500);
		assertEquals(145, hero().ag(), 2); // on the ground
	}

	@Test
	public void aTapJumpsASwipeSpinsAHoldGlidesAndLettingGoFalls () {
		play(1);
		runTo(300);
		tap();
		driver.until(() -> hero().ag() > 300, 1);
		assertEquals(145, landed(), 2);

		driver.touch(MotionEvent.ACTION_DOWN, 640, 500);
		driver.frames(0.1f);
		driver.touch(MotionEvent.ACTION_MOVE, 640, 300); // down the screen, within half a second
		driver.until(() -> hero().ag() > 400, 1); // higher than a tap's jump
		driver.until(() -> hero().getState() == Hero.PlayerState.gliding, 2);
		float y = hero().ag();
		driver.frames(0.5f);
		assertEquals(y - 60, hero().ag(), 5); // 120 px a second
		driver.touch(MotionEvent.ACTION_UP, 640, 300);
		driver.frames(0.05f);
		assertEquals(Hero.PlayerState.falling, hero().getState());
		assertEquals(145, landed(), 2);
	}

	@Test
	public void runningIntoBananasAndABananaRowRaisesTheBananaCount () {
		play(2);
		runTo(1400);
		assertTrue(driver.texts().contains("15/30")); // 10 on the way and the 5 the row throws ahead
		assertEquals(15, GameState.levelBananas.getValue());
	}

	@Test
	public void thePlantBitesOnceAsTheMonkeyComesNear () {
		play(1);
		Sound bite = SoundManager.getSound("mfx/eated.mp3");
		long before = bite.play(1f);
		runTo(1850);
		tap(); // over the gap
		runTo(3300); // near the plant
		driver.frames(0.1f);
		assertEquals(before + 2, bite.play(1f)); // one play between the two here: one bite heard
	}

	@Test
	public void theCageSwingsOnItsRopeFromAFixedPoint () {
		play(9);
		Pendulum cage = all(Pendulum.class).get(0);
		Vector2 top = ropeTop(cage);
		float x = cage.getX();
		driver.frames(0.4f);
		assertTrue(Math.abs(cage.getX() - x) > 20); // it swings
		assertEquals(top.x, ropeTop(cage).x, 1);
		assertEquals(top.y, ropeTop(cage).y, 1);
	}

	/** The top of the cage's 160-px rope, in the level's coordinates. */
	Vector2 ropeTop (Pendulum cage) {
		Vector2 origin = game.gameGroup.localToStageCoordinates(new Vector2());
		Vector2 top = cage.localToStageCoordinates(new Vector2(cage.getWidth() / 2, cage.getHeight() + 160));
		return new Vector2(top.x - origin.x, top.y - origin.y);
	}

	@Test
	public void aStompKillsACavemanAndAnEnemyMetFromTheSideKillsTheMonkey () {
		play(2);
		CavemanWalker walker = all(CavemanWalker.class).get(0);
		driver.until(() -> walker.af() - hero().af() < 260, 10);
		tap();
		driver.until(() -> walker.isDead(), 1);
		assertFalse(hero().isDead());
		assertFalse(driver.images("dialog/xinxin.png").isEmpty()); // the target met: a star for its counter

		TurnBackEnemy goblin = all(TurnBackEnemy.class).get(0);
		driver.until(() -> hero().isDead(), 10);
		assertEquals(goblin.af(), hero().af() + 57, 10); // it ran into its side
		assertFalse(goblin.isDead());
	}

	@Test
	public void aBoxBreaksTheShieldKeepsOffAFlameAndTheBallDropsAsTheMonkeyComes () {
		play(4);
		runTo(900); // through the box
		assertFalse(driver.images("dialog/xinxin.png").isEmpty());
		runTo(1100);
		assertFalse(driver.images("gfx/dunpai-guang.png").isEmpty()); // the shield around the monkey
		FallingPlatform ball = all(FallingPlatform.class).get(0);
		runTo(1500); // through the flame
		assertFalse(hero().isDead());
		assertEquals(411, ball.ag(), 1);
		runTo(1700);
		assertTrue(ball.ag() < 300);
	}

	@Test
	public void theLeafRidesTheMonkeyOverAGapAndTheEdgeLedgeDrops () {
		play(3);
		RidingPlatform leaf = all(RidingPlatform.class).get(0);
		driver.until(() -> hero().getState() == Hero.PlayerState.onBigLeaf, 6);
		float leafX = leaf.af(), heroX = hero().af();
		driver.frames(0.5f);
		assertEquals(leafX + 250, leaf.af(), 15); // 500 px a second to the right
		assertEquals(heroX + 250, hero().af(), 15);
		assertFalse(driver.images("dialog/xinxin.png").isEmpty()); // the target met: a star for its counter
		runTo(1570); // the leaf stops at the far side
		tap();
		assertEquals(145, landed(), 2);

		EdgeSensor ledge = all(EdgeSensor.class).get(0);
		runTo(1990); // on the ledge over the next gap
		assertTrue(ledge.ag() < 96);
		tap();
		assertEquals(145, landed(), 2);
		assertTrue(ledge.ag() < -100);
	}

	@Test
	public void theVineSwingsTheMonkeyAcrossAndTheShakingLedgeFalls () {
		play(5);
		runTo(820);
		tap();
		driver.until(() -> GameState.levelCounts[4] == 1, 1); // the vine
		assertFalse(driver.images("dialog/xinxin.png").isEmpty()); // the target met: a star for its counter
		assertFalse(driver.images("gfx/qiuqian.png").isEmpty()); // the rope shows
		assertEquals(145, landed(), 2);
		assertTrue(hero().af() > 1200); // over the gap

		FallingPlatform2 ledge = all(FallingPlatform2.class).get(0);
		runTo(1800);
		driver.frames(0.2f);
		assertEquals(96, ledge.ag(), 4); // shaking
		tap();
		driver.frames(0.5f);
		assertTrue(ledge.ag() < 0);
		assertEquals(145, landed(), 2);
	}

	@Test
	public void platformsSinkAndRiseUnderTheMonkeyAndElevatorsGoUpAndDown () {
		play(8);
		List<ElevatorPlatform> elevators = all(ElevatorPlatform.class);
		float up = elevators.get(0).ag(), down = elevators.get(1).ag();
		driver.frames(0.5f);
		assertEquals(up + 96, elevators.get(0).ag(), 5);
		assertEquals(down - 96, elevators.get(1).ag(), 5);

		MovingPlatform sinking = all(MovingPlatform.class).get(0), rising = all(MovingPlatform.class).get(1);
		runTo(760);
		tap();
		assertEquals(216, landed(), 3);
		tap();
		driver.frames(0.6f);
		assertEquals(116, sinking.ag(), 3);
		assertEquals(145, landed(), 2);

		runTo(1300);
		tap();
		assertEquals(216, landed(), 3);
		tap();
		driver.frames(0.6f);
		assertEquals(316, rising.ag(), 3);
		assertEquals(145, landed(), 2);
	}

	@Test
	public void theMagnetPullsBananasFountainsThrowTheMonkeyAndReachingTheEndWins () {
		play(6);
		runTo(760);
		driver.frames(0.5f);
		assertEquals(13, GameState.levelBananas.getValue()); // 8 on the way and the 5 high above, pulled
		assertFalse(driver.images("gfx/citie-guang.png").isEmpty()); // the magnet's glow
		runTo(1700);
		assertEquals(2, GameState.levelCounts[7]); // both fountains threw it over the water
		assertFalse(hero().isDead());
		runTo(2560);
		tap(); // over the last pool
		driver.until(() -> game.finished, 6);
		assertFalse(hero().isDead());
		assertEquals(2, SaveManager.getData().getLevelScore(6)); // the fountain target met
	}
}
