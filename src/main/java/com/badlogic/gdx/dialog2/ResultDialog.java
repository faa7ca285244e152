/*
 * Builds the level-complete dialog: a row of stars, the count of the collected item, and Menu and
 * Next buttons. show plays an interstitial first when one is allowed and calls finish from its
 * callback; otherwise it calls finish at once. finish makes the dialog visible, lays out the ads
 * and buttons through animateIn, starts the win music, notifies showListener and submits the
 * level's banana count. animateIn may also queue a RateDialog or the service's rate prompt, and it
 * fills a side column with up to three promo icons. Both buttons act only while isNextEnabled
 * holds.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.n.b.GameLayer;
import com.badlogic.gdx.game.level.LevelSelectScreen;
import com.badlogic.gdx.level2.LevelLoader;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.promo.PromoAds;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.util.ScoreReporter;
import com.badlogic.gdx.utils.Align;

public class ResultDialog extends PopupDialog {
	Group panel = new Group();
	Image titleImage;
	Image resultBackground;
	Image[] stars = new Image[3];
	Image scoreBackground;
	Image scoreIcon;
	Label scoreLabel;
	Image menuButton;
	Image nextButton;
	Group buttons = new Group();

	public ResultDialog(int point) {

		// The dialog stays hidden until finish runs, so it does not show behind the interstitial.
		setVisible(false);
		this.panel.setTransform(false);

		this.addActor(createBackground());
		this.addActor(panel);

		titleImage = UiFactory.createImage("dialog/shengli-guang.png");
		panel.addActor(titleImage);

		resultBackground = UiFactory.createImage("xpic/shenglishibai-di.png");
		panel.addActor(resultBackground);
		resultBackground.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		titleImage.setPosition(getWidth() / 2,
				resultBackground.getY() + resultBackground.getHeight() - 100, Align.center);
		titleImage.setOrigin(Align.center);
		titleImage.addAction(Actions.repeat(-1, Actions.rotateBy(360, 2.0f)));

		// point sets how many stars use the filled image. With point 2, stars 0 and 1 are filled
		// and star 2 is empty; with 0 or less all are empty, and with 3 or more all are filled.
		for (int i = 0; i < stars.length; i++) {

			if (i < point) {
				stars[i] = UiFactory.createImage("dialog/xinxin.png");
			} else {
				stars[i] = UiFactory.createImage("dialog/xingxing2.png");
			}
			panel.addActor(stars[i]);
		}
		stars[1].setPosition(getWidth() / 2,
				resultBackground.getY() + resultBackground.getHeight() - 35 + 15, Align.center);
		// stars[1] is centered. stars[0] hangs off its left side by the bottom-right corner, 3 px
		// in and 5 px lower, and stars[2] starts at its right edge at the same height. Both side
		// stars are scaled to 0.8 and tilted 10 degrees outward about their bottom.
		stars[0].setPosition(stars[1].getX() + 3, stars[1].getY() - 5, Align.bottomRight);
		stars[2].setPosition(stars[1].getX() + stars[1].getWidth(), stars[0].getY());
		stars[0].setOrigin(Align.bottom);
		stars[2].setOrigin(Align.bottom);
		stars[0].setScale(0.8f);
		stars[2].setScale(0.8f);
		stars[0].setRotation(10);
		stars[2].setRotation(-10);

		Image resultTitle = UiFactory.createImage("dialog/shengli-zi.png");
		panel.addActor(resultTitle);
		resultTitle.setPosition(getWidth() / 2,
				resultBackground.getY() + resultBackground.getHeight() - 130, Align.top);

		scoreBackground = UiFactory.createImage("dialog/shuju-di.png");
		panel.addActor(scoreBackground);
		scoreBackground.setPosition(getWidth() / 2, resultTitle.getY() - 25,
				Align.top);

		// Icon of the item collected in the level
		scoreIcon = LevelLoader.createTileImage(LevelLoader.collectItemSlot);
		panel.addActor(scoreIcon);
		scoreIcon.setPosition(scoreBackground.getX() + 114,
				scoreBackground.getY() + scoreBackground.getHeight() / 2,
				Align.right
				);
		scoreLabel = LabelFactory.create();
		panel.addActor(scoreLabel);
		scoreLabel.setText(String.format("x%d", GameState.levelBananas.getValue()));
		scoreLabel.setAlignment(Align.left);
		scoreLabel.setPosition(scoreIcon.getX() + scoreIcon.getWidth()
				+ 15, scoreIcon.getY() + scoreIcon.getHeight()
				/ 2, Align.left);

		menuButton = UiFactory.createImage("dialog/menu.png");
		panel.addActor(menuButton);
		menuButton.setPosition(getWidth() / 2 - 15,
				resultBackground.getY() + 30, Align.bottomRight);
		menuButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
			@Override
			public void onResult(Actor switchObject) {
				if (isNextEnabled()) {
					goHome();
				}
			}

		}));

		nextButton = UiFactory.createImage("dialog/next.png");
		panel.addActor(nextButton);
		nextButton.setPosition(getWidth() / 2 + 15,
				menuButton.getY());
		nextButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
			@Override
			public void onResult(Actor switchObject) {
				if (isNextEnabled()) {
					nextLevel();
				}
			}

		}));
	}

	protected void nextLevel() {
		stopMusic();
		GameState.currentLevel++;
		// currentLevel is capped at getLevelCount() before the new GameLayer is built.
		if (GameState.currentLevel >= LevelSelectScreen.getLevelCount()) {
			GameState.currentLevel = LevelSelectScreen.getLevelCount();
		}

		DialogManager.setScreen(new GameLayer());
	}

	protected boolean isNextEnabled() {
		// Returns false while the buttons are hidden or still running their fade-in actions, so
		// taps during the fade-in do nothing on either button.
		return nextButton.isVisible() && !nextButton.hasActions();
	}

	protected void goHome() {
		stopMusic();
		DialogManager.setScreen(new LevelSelectScreen());
	}

	@Override
	public boolean onBack() {
		return false;
	}

	private void finish() {
		setVisible(true);

		animateIn();

		SoundManager.stopMusic();
		SoundManager.playMusic("mfx/high_score.mp3");

		// showListener is inherited from PopupDialog and may be null.
		if (showListener != null) {
			showListener.onResult(this);
		}

		ScoreReporter.submit(GameState.levelBananas.getValue());
	}

	private void animateIn() {

		if (AdManager.canShowBanner()) {
			// When a banner can show, the panel is moved left by half the background width plus
			// 70, so a 600-wide background gives -370. The banner and native views are then shown.
			panel.setX(-resultBackground.getWidth() / 2 - 70);
			AdConfig.adViewController.showBannerAdView();
			AdConfig.adViewController.showNativeAdView();
		} else {
			panel.setX(0);
		}

		// When an interstitial is possible, the buttons start hidden and fully transparent. They
		// fade in over 0.3 s after delays of 0.4 s and 0.45 s.
		if (AdManager.canShowInterstitial()) {
			nextButton.setVisible(false);
			menuButton.setVisible(false);
			nextButton.getColor().a = 0;
			menuButton.getColor().a = 0;
			menuButton.addAction(Actions.sequence(
					Actions.delay(0.4f),
					Actions.visible(true),
					Actions.fadeIn(0.3f)
					));
			nextButton.addAction(Actions.sequence(
					Actions.delay(0.45f),
					Actions.visible(true),
					Actions.fadeIn(0.3f)
					));
		} else {
			nextButton.setVisible(true);
			menuButton.setVisible(true);
		}

		maybeShowRateDialog();

		showWinDialog();

	}

	private void maybeShowRateDialog() {

		// Nothing at all is shown when the service has rating disabled.
		if (AdManager.getService().isRatingDisabled()) {
			return;
		}

		// The stored flag lets the in-game RateDialog appear at most once. After that, or while
		// the app is not ready, any level past 5 gets the service's own prompt instead.
		final Preferences s = AdLoader.getSettings();
		boolean shown = s.getBoolean("isShowedStar5RateDialog", false);

		if (GameState.currentLevel > 5
				&& AdManager.isAppReady() && !shown) {
			AdSelector.sendStatRate("showStar5RateDialog");
			final RateDialog r = new RateDialog();
			this.addActor(r);
			// The dialog is shown after a 0.1 s delay through ShowRateAction, which also stores
			// the flag.
			r.addAction(Actions.sequence(Actions.delay(0.1f),
					new ShowRateAction(this, r, s)));
		} else if (GameState.currentLevel > 5) {
			AdManager.getService().showRatePrompt();
		}

	}

	private void showWinDialog() {

		// The group is attached only once and emptied on each call, so repeated calls do not stack
		// icons.
		if (buttons.getParent() == null) {
			this.addActor(buttons);
			buttons.setPosition(20, this.getHeight() / 2);
		}
		buttons.clearChildren();

		final boolean useZXAds = AdManager.isConnected();

		// Each icon is optional and a null from PromoAds is skipped. The icons that are placed sit
		// at y 140, 0 and -140 on the group's left edge.
		if (useZXAds) {
			PromoAds ads = new PromoAds("WinDialog");
			Actor ad = ads.createFirstIcon();
			if (ad != null) {
				buttons.addActor(ad);
				ad.setPosition(0, 0, Align.left);
			}

			ad = ads.createSecondIcon();
			if (ad != null) {
				buttons.addActor(ad);
				ad.setPosition(0, 140, Align.left);
			}

			ad = ads.createThirdIcon();
			if (ad != null) {
				buttons.addActor(ad);
				ad.setPosition(0, -140, Align.left);
			}

		}

	}

	private void stopMusic() {

		// Called when the dialog moves to another screen or is hidden; it hides the native and
		// banner views.
		AdConfig.adViewController.hideNativeAdView();
		AdConfig.adViewController.hideBannerAdView();
	}

	@Override
	public void show() {
		if (AdManager.canShowInterstitial()) {
			AdManager.showAd("WinDialog", new AssetValue() {
				@Override
				public void run() {
					finish();
				}
			});
		} else {
			finish();
		}
	}

	@Override
	protected void onHide() {
		stopMusic();
	}

	@Override
	protected void onShow() {
	}

}
