package com.badlogic.gdx.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;

import com.badlogic.gdx.ads.HomeScreen;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.music.Music;
import com.badlogic.gdx.u.a.b_2;
import com.game.app.GameDriver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	static final String CREDITS = "Develop by:\nLiu Jia\nKuYouGame";

	@Test
	public void playShowsTheLevelSelect () {
		GameDriver driver = GameDriver.launch();
		driver.image("xpic/zhubeijin.jpg");
		driver.image("xpic/logo.png");
		assertEquals(1, driver.actors(AnimationActor.class).size()); // the monkey
		b_2 ground = driver.image("xpic/ludi.png");
		float groundX = ground.localToStageCoordinates(new Vector2()).x;
		driver.frames(1);
		assertTrue(ground.localToStageCoordinates(new Vector2()).x < groundX);

		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);

		assertTrue(driver.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void theMusicToggleSwitchesTheMusicAndIsKeptAfterARestart () throws Exception {
		GameDriver driver = GameDriver.launch();
		assertTrue(homeMusic().isPlaying());

		driver.tap(driver.image("dialog/yinyue-anniu.png"));

		assertFalse(homeMusic().isPlaying());
		assertTrue(new String(Files.readAllBytes(new File(driver.activity.getFilesDir(), "save.json").toPath()))
			.contains("\"ism\":false"));
		driver = driver.restart();
		assertFalse(homeMusic().isPlaying());
		assertTrue(driver.images("dialog/yinyue-anniu.png").isEmpty());

		driver.tap(driver.image("dialog/yinyue-anniu_guanbi.png"));

		assertTrue(homeMusic().isPlaying());
	}

	@Test
	public void backOpensTheExitDialogWhoseButtonsDoWhatTheySay () {
		GameDriver driver = GameDriver.launch();
		shadowOf(driver.activity).resetIsFinishing(); // the anti-tamper check has asked to exit already

		driver.back();
		assertEquals(1, driver.actors(HomeScreen.class).size());
		driver.tap(driver.image("cancel-anniu.png"));

		assertTrue(driver.actors(HomeScreen.class).isEmpty());
		assertFalse(driver.activity.isFinishing());

		driver.back();
		driver.tap(driver.image("yes-anniu.png"));

		assertTrue(driver.activity.isFinishing());
	}

	@Test
	public void withNoHouseAdToShowBackExitsAtOnce () {
		GameDriver driver = GameDriver.launch();
		for (String game : AdLoader.fullAdIds) { // every promoted game is installed already
			PackageInfo info = new PackageInfo();
			info.packageName = game;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = game;
			shadowOf(driver.activity.getPackageManager()).installPackage(info);
		}
		shadowOf(driver.activity).resetIsFinishing();

		driver.back();

		assertTrue(driver.activity.isFinishing());
	}

	@Test
	public void theCornerSequenceShowsTheCreditsAndAWrongOneDoesNot () {
		GameDriver driver = GameDriver.launch();
		float l = 20, r = 1260, t = 700, b = 20;

		drag(driver, l, t, r, t, l, b, r, b, r, t, r, b, l, t);
		assertFalse(driver.texts().contains(CREDITS));

		drag(driver, l, t, r, t, r, b, l, b, r, t, r, b, l, t);
		assertTrue(driver.texts().contains(CREDITS));
	}

	/** Touches the first point and slides through the others before letting go. */
	static void drag (GameDriver driver, float... points) {
		driver.touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			driver.frames(0.05f);
			driver.touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		driver.touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
		driver.frames(0.1f);
	}

	static Music homeMusic () {
		return ResourceManager.getAssetManager().a("mfx/monkeyjungle.mp3", Music.class);
	}
}
