package com.badlogic.gdx.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.iab.IabHelper;
import com.badlogic.gdx.iab.Inventory;
import com.badlogic.gdx.iab.Purchase;
import com.game.app.GameDriver;
import com.game.app.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/** Whether the store still holds the sku as owned by the user. */
	static boolean owns (GameDriver driver, String sku) {
		Inventory[] inventory = new Inventory[1];
		driver.activity.billingHelper.queryInventoryAsync((result, owned) -> inventory[0] = owned);
		return inventory[0].getPurchase(sku) != null;
	}

	@Test
	public void aPurchaseOwnedAtStartIsVerifiedConsumedAndItsBananasSaved () throws Exception {
		try (LocalServer check = new LocalServer("1")) {
			BillingGameActivity.purchaseCheckUrl = check.url + "checkiap.jsp";
			IabHelper.ownAtNextSetup(new Purchase("banana_pack_6500", "token-2"));
			GameDriver driver = GameDriver.launch();

			check.await(driver, () -> !owns(driver, "banana_pack_6500"));

			assertEquals(1, check.requests.size());
			assertTrue(check.requests.get(0).contains("sku=banana_pack_6500&token=token-2"));
			assertTrue(driver.activity.getSharedPreferences("setting", 0).getBoolean("isBuyer", false));
			driver.restart();
			assertEquals(6500, SaveManager.getSettings().getCount());
		}
	}
}
