package com.badlogic.gdx.promo;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads2.AdCandidate;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdImageLoader;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.ads3.AdType;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * Cross-promotion: up to three house icon ads (the least shown cached icons first) for a page. Each icon is an actor
 * of 120x120; a tap reports the click and opens the store page of the ad's app.
 */
public class PromoAds {
	static final float ICON_SIZE = 120;

	final String fromPage;
	final Array<AdCandidate> candidates;

	public PromoAds(String fromPage) {
		this.fromPage = fromPage;
		candidates = AdSelector.getIconAds();
	}

	/** The first icon, or null. */
	public Actor createFirstIcon() {
		return getIcon(0);
	}

	/** The second icon, or null. */
	public Actor createSecondIcon() {
		return getIcon(1);
	}

	/** The third icon, or null. */
	public Actor createThirdIcon() {
		return getIcon(2);
	}

	/** The icon of the n-th candidate, counted as shown; null if there is none or its image is missing. */
	Actor getIcon(int n) {
		if (n >= candidates.size) {
			return null;
		}
		AdCandidate candidate = candidates.get(n);
		final String adName = AdLoader.iconAdIds[candidate.index];
		TextureRegion t = AdImageLoader.getTexture(adName, AdType.iconAd);
		if (t == null) {
			return null;
		}
		Image icon = new Image(t);
		icon.setSize(ICON_SIZE, ICON_SIZE);
		icon.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
			@Override
			public void onResult(Actor actor) {
				onAdClicked(adName);
			}
		}));

		Preferences settings = AdLoader.getSettings();
		settings.putInteger(adName + "_showTimes_iconad", candidate.showTimes + 1);
		settings.flush();
		return icon;
	}

	void onAdClicked(String adName) {
		AdSelector.reportAdClick(adName, AdType.iconAd, fromPage);
		AdManager.openStorePage(adName);
	}
}
