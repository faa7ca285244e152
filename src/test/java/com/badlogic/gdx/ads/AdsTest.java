package com.badlogic.gdx.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.badlogic.gdx.MaskImageView;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.config.SaveManager;
import com.game.app.R;
import com.game.app.GameDriver;
import com.game.app.LocalServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** The house ads shown in the Android layout over the game (the banner's and the native ad's). */
	static List<View> shownHouseAds (GameDriver driver) {
		List<View> shown = new ArrayList<View>();
		ViewGroup layout = (ViewGroup)((ViewGroup)driver.activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			View ad = view instanceof ViewGroup ? view.findViewById(R.id.cooyo_adImageView) : view;
			if (ad instanceof MaskImageView && view.getVisibility() == View.VISIBLE && ad.getVisibility() == View.VISIBLE) shown.add(ad);
		}
		return shown;
	}

	static void assertStorePage (GameDriver driver, String uri) {
		Intent intent = shadowOf(driver.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
		assertEquals("com.android.vending", intent.getPackage());
	}

	@Test
	public void moreGamesInTheExitDialogOpensTheDevelopersStorePage () {
		GameDriver driver = GameDriver.launch();
		driver.back();

		driver.tap(driver.image("more-anniu.png"));

		assertStorePage(driver, "market://search?q=pub:KuYouGame");
	}

	@Test
	public void theExitDialogShowsTheLeastShownHouseAdNotInstalledAndItsClickOpensItsPageAndIsReported () throws Exception {
		try (LocalServer stats = new LocalServer("")) {
			AdConfig.statsUrl = stats.url;
			GameDriver driver = GameDriver.launch();
			Preferences settings = AdLoader.getSettings();
			settings.putInteger("com.example.jungle.puzzle_showTimes_fullad", 3);
			settings.putInteger("com.example.monkey.racing_showTimes_fullad", 1);
			settings.putInteger("com.example.banana.match_showTimes_fullad", 2);
			settings.flush();
			PackageInfo installed = new PackageInfo();
			installed.packageName = "com.example.monkey.racing";
			installed.applicationInfo = new ApplicationInfo();
			shadowOf(driver.activity.getPackageManager()).installPackage(installed);

			driver.back();
			driver.tap(driver.actors(HomeScreen.class).get(0).adImage);

			assertEquals(3, settings.getInteger("com.example.banana.match_showTimes_fullad", 0));
			assertStorePage(driver, "market://details?id=com.example.banana.match");
			stats.await(driver, () -> !stats.requests.isEmpty());
			assertEquals("/adclick.jsp?plat=android&imei=&ad=com.example.banana.match_full_1&adType=fullAd&pos=Home",
				stats.requests.get(0));
		}
	}

	@Test
	public void aFailedAdMobBannerGivesWayToTheHouseBannerAtTheNextRefreshAndTheExitDialogHidesTheAds () {
		GameDriver driver = GameDriver.launch();
		driver.frames(31);

		ImageView banner = driver.activity.findViewById(R.id.cooyo_adImageView);
		assertNotNull(banner.getDrawable());
		assertTrue(shownHouseAds(driver).contains(banner));

		driver.back();
		assertTrue(shownHouseAds(driver).isEmpty());
	}

	@Test
	public void theBannerHiddenForTheHouseAdShownToAWinnerComesBackWhenItIsClosed () {
		GameDriver driver = GameDriver.launch();
		SaveManager.getData().setLevelScore(1, 1);
		SaveManager.saveAll();
		driver = driver.restart();

		driver.tap(driver.image("dialog/guanbi.png"));
		driver.frames(31);

		assertTrue(shownHouseAds(driver).contains(driver.activity.findViewById(R.id.cooyo_adImageView)));
	}

	@Test
	public void aBuyerSeesNoAds () {
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("isBuyer", true).commit();
		GameDriver driver = GameDriver.launch();
		driver.frames(31);

		assertTrue(shownHouseAds(driver).isEmpty());
	}
}
