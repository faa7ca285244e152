package com.badlogic.gdx.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.billing.BillingGameActivity;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.iab.IabHelper;
import com.badlogic.gdx.iab.Purchase;
import com.game.app.GameDriver;
import com.game.app.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopDialogTest {

	/** The level select, past the help shown on the first visit. */
	static GameDriver openLevelSelect () {
		GameDriver driver = GameDriver.launch();
		driver.tap(driver.image("dialog/play-anniu.png"));
		driver.frames(1);
		driver.tap(driver.image("dialog/guanbi.png"));
		return driver;
	}

	/** The banana tab of the shop, opened from the banana counter at the top of the level select. */
	static GameDriver openBananaShop () {
		GameDriver driver = openLevelSelect();
		driver.tap(driver.image("dialog/goumai.png"));
		driver.frames(0.5f);
		return driver;
	}

	/** The magnet's shop, opened by a tap on its empty slot of the skills bar in level 1, with the bananas given. */
	static GameDriver openMagnetShop (int bananas) {
		GameDriver driver = openLevelSelect();
		SaveManager.getSettings().add(bananas);
		driver.tap(driver.image("dialog/guanka-di1.png"));
		driver.until(() -> !driver.images("dialog/start.png").isEmpty(), 5);
		driver.tap(driver.image("dialog/start.png"));
		driver.frames(3);
		driver.tap(driver.image("dialog/citie.png"));
		driver.frames(0.5f);
		return driver;
	}

	@Test
	public void buyingAPowerUpPaysItsBananasForItsStockBothSaved () {
		GameDriver driver = openMagnetShop(200);

		driver.tap(driver.images("dialog/shangdian-anniu.png").get(1));
		driver.restart();

		assertEquals(3, SaveManager.getStageProgress(ItemType.Magnet).getCount());
		assertEquals(200 - 114, SaveManager.getSettings().getCount());
	}

	@Test
	public void tooFewBananasForAPowerUpOpenTheBananaTab () {
		GameDriver driver = openMagnetShop(39);

		driver.tap(driver.images("dialog/shangdian-anniu.png").get(0));

		assertFalse(driver.images("dialog/shop-zi.png").isEmpty());
		assertTrue(driver.images("dialog/props.png").isEmpty());
		assertEquals(0, SaveManager.getStageProgress(ItemType.Magnet).getCount());
		assertEquals(39, SaveManager.getSettings().getCount());
	}

	@Test
	public void aBananaPackIsNotGrantedWhileBillingAnswersUnpaid () {
		GameDriver driver = openBananaShop();

		driver.tap(driver.images("dialog/shangdian-anniu.png").get(0));
		driver.frames(1);

		assertEquals(0, SaveManager.getSettings().getCount());
		assertFalse(driver.texts().contains("Buy success!"));
		assertFalse(driver.images("dialog/shop-zi.png").isEmpty());
	}

	@Test
	public void aPaidPackThatPassesThePurchaseCheckAddsItsBananasOnce () throws Exception {
		try (LocalServer check = new LocalServer("1")) {
			BillingGameActivity.purchaseCheckUrl = check.url + "checkiap.jsp";
			GameDriver driver = openBananaShop();
			IabHelper.succeedNextPurchase(new Purchase("banana_pack_3500", "token-1"));

			driver.tap(driver.images("dialog/shangdian-anniu.png").get(1));
			check.await(driver, () -> driver.texts().contains("Buy success!"));
			driver.frames(1);
			driver.restart();

			assertEquals(3500, SaveManager.getSettings().getCount());
			assertEquals(1, check.requests.size());
			assertTrue(check.requests.get(0).contains("sku=banana_pack_3500&token=token-1"));
		}
	}
}
