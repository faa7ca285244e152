/*
 * Builds a panel whose clickable image starts a rewarded video through AdManager. When the video
 * reports true, it adds 200 to SaveManager.getSettings(), saves, and adds a message table to the
 * dialog returned by DialogManager.peek(). The click path is ClickToSwitchListener, then
 * grantBananas, then the showVideoWithResult callback. Each a(float) call re-polls
 * AdManager.isVideoAvailable() and passes the result to d() on both the button image and the icon
 * over it.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.dialog2.ShopDialog;
import com.badlogic.gdx.u.a.a.a_2;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import instrument.coverage.probe.CoverageProbe;

public class AdRewardDialog extends e_2 {

	b_2 adButton;
	b_2 tvIcon;
	
	public AdRewardDialog() {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		adButton = UiFactory.createImage("dialog/guangao-di.png");
		a(adButton);
		// This panel is given the button image's ah() and ai() values before the icon is placed,
		// because the icon's position is computed from the button.
		a(adButton.ah(), adButton.ai());
		adButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				grantBananas();
			}
		}));
		tvIcon = UiFactory.createImage("dialog/dianshi.png");
		a(tvIcon);
		// The icon is anchored with Align.center at af()+ah()/2 and ag()+ai()/2+15 of the button.
		// For example, a button at (0, 0) returning 100 and 60 gives (50, 45).
		tvIcon.a(adButton.af()+adButton.ah()/2, adButton.ag()+adButton.ai()/2+15, Align.center);
		UiFactory.disableTouch(tvIcon);
		
		tvIcon.d(Align.center);
		tvIcon.a(
				a_2.a(-1, 
						a_2.a(
								a_2.a(5,
									a_2.a(
											a_2.b(15.0F, 0.02f), 
											a_2.b(-15.0F, 0.02f)
											)
									),
								a_2.a(0.0F),
								a_2.d(0.5f)
							)
						)
				);
	}

	@Override
	public void a(float delta) {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		super.a(delta);
		// refreshButtons runs after super.a(delta) on every call, so availability is read again
		// each time rather than cached.
		refreshButtons();
	}

	private void refreshButtons() {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		if(!AdManager.isVideoAvailable()){
			adButton.d(false);
			tvIcon.d(false);
		}else{
			adButton.d(true);
			tvIcon.d(true);
		}
	}
	
	protected void grantBananas() {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		AdManager.showVideoWithResult("Game" , new ResultCallback<Boolean>() {
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}

			@Override
			public void onResult(Boolean value) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				// A null or false result returns before any change, so nothing is granted or
				// saved.
				if(value == null || !value){
					return;				
				}
				// These d(false) calls last only until the next a(float) call, where
				// refreshButtons sets both images again from isVideoAvailable().
				adButton.d(false);
				tvIcon.d(false);
				
				SaveManager.getSettings().add(200.0F);
				// saveAll comes right after the add, so the 200 reaches the save step together
				// with the grant.
				SaveManager.saveAll();
				
				e_2 message = ShopDialog.createMessageTable("Get banana x 200!");
				DialogManager.peek().a(message);
				UiFactory.centerIn(message, message.ab());
			}
		});
	}
	
}
