/*
 * Shows a rate prompt and pays a reward when the app comes back to the front after a click on
 * Rate. The click sets the instance flag rated, and the static rateClicked is set from outside
 * through onAppResumed. act checks both flags on each frame and calls showReward once. A return
 * within 9 seconds just closes the dialog. Otherwise an overlay announces 1500 bananas, the amount
 * is saved, and the dialog closes once the overlay's delay and fade end.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class RateDialog extends PopupDialog {

	/**
	 * Static so that onAppResumed can set it without an instance, which means every RateDialog
	 * shares it.
	 */
	private static boolean rateClicked;
	long clickTime;
	boolean rated;

	public RateDialog() {
		createBackground();

		Image panel = UiFactory.createImage("dialog/rata-diban.png");
		addActor(panel);
		panel.setPosition(this.getWidth() / 2, this.getHeight() / 2, Align.center);

		Image close = UiFactory.createImage("dialog/guanbi.png");
		this.addActor(close);
		close.setPosition(panel.getX() + panel.getWidth(), panel.getY() + panel.getHeight(),
				Align.center);

		Image rate = UiFactory.createImage("dialog/rate.png");
		this.addActor(rate);
		rate.setPosition(this.getWidth() / 2, panel.getY() + 25, Align.bottom);

		close.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
			@Override
			public void onResult(Actor switchObject) {
				onBack();
			}
		}));

		rate.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {

			@Override
			public void onResult(Actor switchObject) {
				// Clearing rateClicked here discards any resume signalled before this click, so
				// only a return after the click counts.
				clickTime = System.currentTimeMillis();
				rated = true;
				rateClicked = false;
				AdSelector.sendStatRate("clickrate");
				AdManager.releaseAds();
			}
		}));

		// Reset so that a resume signalled before this dialog existed cannot trigger a reward.
		rateClicked = false;
	}

	/** The app is back in front: after a click on Rate, the dialog rewards or closes on its next frame. */
	public static void onAppResumed() {
		rateClicked = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (rated && rateClicked) {
			// Both flags are cleared before showReward so that one click leads to at most one
			// reward.
			rateClicked = false;
			rated = false;
			showReward();
		}
	}

	// Grants the reward only if at least 9 seconds passed since the rate button was clicked
	private void showReward() {
		// Example: a click at 10000 ms and a resume seen at 15000 give 5000, which is under 9000,
		// so the dialog just closes. A resume at 20000 gives 10000 and grants the reward.
		long time = System.currentTimeMillis() - clickTime;
		System.out.println(time);
		if (time < 9000) {
			onBack();
			return;
		}

		Group group = new Group();
		// The overlay goes on the dialog's parent, not on the dialog, so it stays on screen while
		// RateDialogCloseAction closes the dialog. It then removes itself. The dialog must have a
		// parent at this point.
		getParent().addActor(group);

		Image mask = UiFactory.createBlankImage();
		mask.setSize(getWidth(), getHeight());
		mask.setColor(Color.BLACK);
		mask.getColor().a = 0.5f;
		group.addActor(mask);

		Image label = UiFactory.createBlankImage();
		label.setColor(0.88235294117647058823529411764706f, 0.82745098039215686274509803921569f, 0.57647058823529411764705882333333f, 1);
		label.setSize(getWidth(), 120);
		group.addActor(label);
		label.setPosition(getWidth()/2, getHeight()/2, Align.center);

		Label font = ShopDialog.createFontLabel();
		font.setText("Get bananas x" + 1500 + "!");
		font.setAlignment(Align.center);
		group.addActor(font);
		font.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		group.addAction(Actions.sequence(
				Actions.delay(1.5f),
				Actions.fadeOut(0.3f),
				new RateDialogCloseAction(this),
				Actions.removeActor()
				));

		// The reward is added and saved right away, before the overlay animation finishes.
		SaveManager.getSettings().add(1500);
		SaveManager.saveAll();
	}

	@Override
	protected void onShow() {
		AdConfig.adViewController.hideBannerAdView();
		AdConfig.adViewController.hideNativeAdView();
	}

	@Override
	protected void onHide() {
		AdManager.tryShowBanner();
		AdManager.tryShowFullScreen();
	}
}
