package com.game.app;

import com.badlogic.gdx.ads.HouseAdAdapter;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.ads3.AdViewController;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.billing.BillingGameActivity;
import com.badlogic.gdx.dialog2.RateDialog;

import java.util.Map;

/** The app's launcher Activity: starts the game and connects it to the platform. */
public class MainActivity extends BillingGameActivity {

	private PlatformBridge bridge;

	@Override
	public void initGame () {
		game = new MonkeyJungleGame();
		gameView = new AndroidApplicationConfiguration();
		adListener = new HouseAdAdapter();
		orientation = 2;
		skus = new String[] {"banana_pack_1100", "banana_pack_3500", "banana_pack_6500", "banana_pack_15000"};
		storeUrl = "market://search?q=pub:KuYouGame";
		bridge = new PlatformBridge(this);
		AdManager.setService(bridge);
		AdManager.setInputListener(this::setAdOffset);
		AdConfig.platform = "android";
		AdConfig.adViewController = new AdViewController() {
			@Override
			public void showNativeAdView () {
				runOnUiThread(MainActivity.this::showBanner);
			}

			@Override
			public void hideNativeAdView () {
				runOnUiThread(MainActivity.this::hideBanner);
			}

			@Override
			public void showBannerAdView () {
				runOnUiThread(MainActivity.this::showVideoAd);
			}

			@Override
			public void hideBannerAdView () {
				runOnUiThread(MainActivity.this::hideVideoAd);
			}

			@Override
			public Map<String, Boolean> getAdStates () {
				return getUserInstalledPackages();
			}

			@Override
			public boolean isAdEnabled () {
				return !isBuyer() && isNetworkAvailable();
			}
		};
	}

	/** Back from elsewhere (the store page the rate dialog opened, say): an open rate dialog learns of it. */
	@Override
	protected synchronized void onResume () {
		super.onResume();
		RateDialog.onAppResumed();
	}

	String[] getSkus () {
		return skus;
	}

	@Override
	public void onProductPurchased (String sku) {
		bridge.onProductPurchased(sku);
	}

	@Override
	public void onGamesConnected () {
	}
}
