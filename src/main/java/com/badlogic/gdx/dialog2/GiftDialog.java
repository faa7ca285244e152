/*
 * Shows a gift-box popup. The constructor lays out a panel with a level count and close and start
 * controls, and adds a separate gift box group that plays looping actions. The first touch on the
 * gift box sets opened and passes finishAction to AdManager.showGift. When that callback runs,
 * playAnimation stores a random reward skill in GameState.giftSkill, animates its icon and finally
 * calls hide(). Once opened is set, onBack refuses to close, so the back key and both buttons stop
 * closing the dialog.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.u.a.a.a_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class GiftDialog extends PopupDialog {
	com.badlogic.gdx.u.a.e_2 content = new com.badlogic.gdx.u.a.e_2();
	com.badlogic.gdx.u.a.b.b_2 background;
	com.badlogic.gdx.u.a.b.b_2 levelImage;
	com.badlogic.gdx.u.a.b.c_2 countLabel;

	com.badlogic.gdx.u.a.b.b_2 closeButton;
	com.badlogic.gdx.u.a.b.b_2 startButton;
	com.badlogic.gdx.u.a.b.b_2 lidImage;
	com.badlogic.gdx.u.a.b.b_2 baseImage;
	com.badlogic.gdx.u.a.b.b_2 adsImage;
	com.badlogic.gdx.u.a.b.b_2 handImage;

	/**
	 * Set by the first touch on the gift box and not cleared anywhere in this class. It stops
	 * repeat calls to AdManager.showGift and makes onBack refuse to close.
	 */
	boolean opened;

	public GiftDialog() {
		createBackground();

		content.c(false);
		a(content);

		background = UiFactory.createImage("xpic/shenglishibai-di.png");
		content.a(background);
		background.a(ah() / 2, ai() / 2, Align.center);

		levelImage = UiFactory.createImage("dialog/level-zi.png");
		content.a(levelImage);
		levelImage.a(background.af() + 30, background.ag() + background.ai() - 18, Align.topLeft);

		countLabel = com.badlogic.gdx.v.LabelFactory.create();
		content.a(countLabel);
		// Placeholder text; onShow replaces it with the current level unless that level is 0.
		countLabel.a("999");
		countLabel.a(Align.center);
		countLabel.a(levelImage.af() + levelImage.ah() + 50, levelImage.ag() + levelImage.ai() / 2, Align.center);

		closeButton = UiFactory.createImage("dialog/guanbi.png");
		content.a(closeButton);
		closeButton.a(background.af() + background.ah() - 10, background.ag() + background.ai() - 10, Align.topRight);
		// Both buttons route through onBack, so neither closes the dialog once opened is true.
		closeButton.a(new com.badlogic.gdx.o.ClickToSwitchListener(new com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				onBack();
			}
		}));

		startButton = UiFactory.createImage("dialog/start.png");
		content.a(startButton);
		startButton.a(ah() / 2, background.ag() + 25, Align.bottom);
		startButton.a(new com.badlogic.gdx.o.ClickToSwitchListener(new com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				onBack();
			}
		}));

		// Called after background is placed, because the gift box position is taken from
		// background.ag().
		buildGiftBox();
	}

	private void buildGiftBox() {
		com.badlogic.gdx.u.a.e_2 giftBox = new com.badlogic.gdx.u.a.e_2();
		giftBox.a(200, 180);
		baseImage = UiFactory.createImage("dialog/lihe-di.png");
		lidImage = UiFactory.createImage("dialog/lihe-gaizi.png");
		adsImage = UiFactory.createImage("dialog/ads.png");
		handImage = UiFactory.createImage("dialog/shouzi.png");
		giftBox.a(baseImage);
		giftBox.a(lidImage);
		giftBox.a(adsImage);
		giftBox.a(handImage);
		a(giftBox);
		giftBox.a(ah() / 2, background.ag() + 150, Align.bottom);
		baseImage.a(giftBox.ah() / 2, 15, Align.bottom);
		lidImage.a(giftBox.ah() / 2, 15, Align.bottom);
		handImage.a(giftBox.ah() / 2, giftBox.ai() / 2, Align.topLeft);
		handImage.a(a_2.a(-1, a_2.a(a_2.b(60, -40, 0.5f), a_2.b(-60, 40, 0.5f))));
		UiFactory.disableTouch(handImage);

		lidImage.e(lidImage.ah() / 2, 120);
		lidImage.a(a_2.a(-1, a_2.a(a_2.a(4, a_2.a(a_2.b(-5, 0.025f), a_2.b(5, 0.025f))),
				a_2.a(0f), a_2.d(2f))));
		giftBox.a(new com.badlogic.gdx.u.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.u.a.f event, float x, float y, int pointer,
					int button) {
				// Only the first touch acts; the handler returns false in both branches.
				if (!opened) {
					opened = true;
					// playAnimation runs only if AdManager invokes this callback.
					com.badlogic.gdx.ads2.AdManager.showGift(finishAction);
					return false;
				}
				return false;
			}
		});
	}

	/**
	 * Passed to AdManager.showGift; its run() starts the reward sequence.
	 */
	com.badlogic.gdx.callback.AssetValue finishAction = new com.badlogic.gdx.callback.AssetValue() {
		@Override
		public void run() {
			playAnimation();
		}
	};

	@Override
	public boolean onBack() {
		// After the box is opened, this returns false without calling super, so close, start and
		// back leave the dialog up. It closes only when playAnimation's final step calls hide().
		if (opened)
			return false;
		return super.onBack();
	}

	/**
	 * Runs from finishAction. It chooses the reward and builds its icon beside the lid. The icon's
	 * action sequence ends with a CallAction that calls hide(), and PopupDialog.hide then runs
	 * onHide and any hide listener.
	 */
	protected void playAnimation() {
		content.a(a_2.a(a_2.b(0.3f), a_2.a()));

		lidImage.X();
		adsImage.a(a_2.a(a_2.b(0.3f), a_2.a()));
		handImage.a(a_2.a(a_2.b(0.3f), a_2.a()));

		lidImage.a(a_2.a(
				a_2.b(a_2.b(-45, 0.4f), a_2.b(80, 80, 0.4f), a_2.b(0.6f))));

		// show reward
		com.badlogic.gdx.data.item.ItemType[] bonus = new com.badlogic.gdx.data.item.ItemType[] { com.badlogic.gdx.data.item.ItemType.Magnet,
				com.badlogic.gdx.data.item.ItemType.Shield, com.badlogic.gdx.data.item.ItemType.Double, com.badlogic.gdx.data.item.ItemType.ColorBanana };

		// The random value indexes the four-entry bonus array directly, so it must fall in 0..3.
		// The choice is written to the shared GameState.giftSkill rather than returned.
		com.badlogic.gdx.config.GameState.giftSkill = bonus[com.badlogic.gdx.util.RandomUtil.random(bonus.length)];
		com.badlogic.gdx.u.a.b.b_2 ratio = UiFactory.createImage(com.badlogic.gdx.config.GameState.giftSkill
				.getIconPath());
		// The icon goes into the lid's ab() group and is placed from the lid's current af(), ag(),
		// ah() and am() values.
		lidImage.ab().a(ratio);
		ratio.a(lidImage.af() + lidImage.ah() / 2,
				lidImage.ag() + lidImage.am(), Align.center);
		ratio.n(0f);
		ratio.d(Align.center);

		ratio.a(a_2.a(
				a_2.c(1.3f, 1.3f, 0.2f), a_2.d(0.3f),
				a_2.c(1, 1, 0.2f), a_2.d(0.2f),
				a_2.b(a_2.c(0, 0, 0.2f), a_2.b(0.2f)),
				new com.badlogic.gdx.actions.CallAction() {
					@Override
					public void invoke() {
						// Last step of the icon sequence, so the dialog closes only after the
						// earlier timed steps have finished.
						hide();
					}
				}));

		baseImage.a(a_2.a(a_2.a(0.4f, a_2
				.b(0.2f))));
	}

	@Override
	protected void onShow() {
		// Level 0 takes its own branch and leaves countLabel with the constructor's "999" text.
		// Any other level is written as a decimal string, e.g. level 12 shows "12".
		if (com.badlogic.gdx.config.GameState.currentLevel == 0) {
			countLabel.d(false);
			levelImage.d(false);
		} else {
			countLabel.a(String.valueOf(com.badlogic.gdx.config.GameState.currentLevel));
		}
	}

	@Override
	protected void onHide() {
	}
}
