/*
 * Builds a counter panel that shows SaveManager.getSettings().getCount() in a right-aligned label.
 * Next to the label is a buy image that opens a ShopDialog on the Banana category, and beside the
 * panel sits an embedded AdRewardDialog. While the shop is open this panel gets d(false); the
 * shop's hide listener passes true back, calls u_() on the shop and runs the optional callback.
 * Each a(float) call compares the cached bananaCount with the saved count and rewrites the label
 * only when they differ. Grants from the shop or the ad reward therefore appear without an
 * explicit refresh call.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.dialog2.ShopDialog;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.b.c_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.v.LabelFactory;
import instrument.coverage.probe.CoverageProbe;

public class BuyBananaDialog extends e_2{
	b_2 background;
	b_2 buyButton;
	/**
	 * This is the last count written to countLabel by refresh or a(float). The constructor sets
	 * the label directly and leaves this at 0, so the first a(float) call with a non-zero count
	 * rewrites the label once.
	 */
	int bananaCount;
	c_2 countLabel;
	/**
	 * Runs after the shop is hidden, only when non-null. It is package-private and assigned from
	 * outside this class.
	 */
	AssetValue callback;

	public BuyBananaDialog() {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		this.c(false);
		
		background = UiFactory.createImage("dialog/shuliang-di.png");
		buyButton = UiFactory.createImage("dialog/goumai.png");
		
		a(background);
		a(background.ah(), background.ai());
		
		a(buyButton);
		buyButton.a(ah(), ai()/2-3, Align.center);
		buyButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>(){
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}

			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 item) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				BuyBananaDialog.this.d(false);
				// A fresh ShopDialog is made on each click and added to DialogManager.peek()
				// before showCategory is called on it.
				final ShopDialog shop = new ShopDialog();
				DialogManager.peek().a(shop);
				shop.showCategory(ItemType.Banana);
				shop.setHideListener(new ResultCallback<PopupDialog>() {
					{
						CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
					}

					@Override
					public void onResult(PopupDialog value) {
						CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
						CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
						BuyBananaDialog.this.d(true);
						// shop is declared final so that this inner callback can capture it.
						shop.u_();
						if(callback != null){
							callback.run();
						}
					}
				});
			}
		}));
		
		countLabel = LabelFactory.create();
		// A six-digit placeholder is in place for aw() and the a(210, ...) placement; the real
		// count replaces it afterwards.
		countLabel.a("999999");
		a(countLabel);
		countLabel.a(Align.right);
		countLabel.d(Align.right);
		countLabel.b(0.8f);
		countLabel.aw();
		countLabel.a(210.0F, ai()/2-2, Align.right);
		countLabel.a(String.valueOf(SaveManager.getSettings().getCount()));
		
		// The ad panel is a child of this panel, anchored with Align.topLeft at ah()+50 and
		// ag()+ai() of this panel.
		AdRewardDialog adReward = new AdRewardDialog();
		a(adReward);
		adReward.a(ah()+50, ag() + ai(), Align.topLeft);
	}
	
	public void simulateBuyClick(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		buyButton.u_();
	}
	
	/** Shows the current banana count at once. */
	public void refresh(){
		// Unlike a(float), this writes bananaCount and the label without comparing first.
		bananaCount = SaveManager.getSettings().getCount();
		countLabel.a(String.valueOf(bananaCount));
	}

	public void placeAtTop(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// Anchors the panel with Align.topLeft at 10 and at 10 less than the peeked dialog's ai().
		a(10.0F, DialogManager.peek().ai()-10, Align.topLeft);
	}

	@Override
	public void a(float delta) {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// For example, if the saved count moves from 150 to 350 after an ad reward, 150 != 350 and
		// "350" is written. Later calls that still see 350 do nothing.
		if(bananaCount != SaveManager.getSettings().getCount()){
			bananaCount = SaveManager.getSettings().getCount();
			countLabel.a(String.valueOf(bananaCount));
		}
		
		super.a(delta);
	}
}
