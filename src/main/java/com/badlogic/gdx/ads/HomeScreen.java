/*
 * A popup that shows a full-screen house ad above a row of three buttons: yes, which exits the
 * app, more and cancel. onShow picks a full ad through AdSelector, sets its texture and stops
 * other full-screen and banner ads. If no texture is found, it hides itself and exits the app.
 * Tapping the ad reports the click and opens the store page, more shows more games, and cancel
 * calls onBack.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdImageLoader;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.ads3.AdType;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class HomeScreen extends PopupDialog
{
	Image adImage;
	Image adBadge;
	Image moreButton;
	Image yesButton;
	Image cancelButton;
	/**
	 * Empty until onShow selects a full ad; the click report and the store page use this name.
	 */
	String adName = "";
	/**
	 * Sent with each click report as the source page.
	 */
	String fromPage = "Home";
	
	public HomeScreen(){
		
		super();
		// Full-size backdrop, added first so it is drawn behind every other actor.
		Image t = UiFactory.createBlankImage();
		t.setColor(Color.BACKDROP);
		t.setSize(getWidth(), getHeight());
		addActor(t);
		
		//  content
		adImage = UiFactory.createBlankImage();
		adImage.addListener(new ClickToSwitchListener(new ResultCallback<Actor>(){
			@Override
			public void onResult(Actor actor){
				onAdClicked();
			}
		}));
		addActor(adImage);
		UiFactory.centerIn(adImage,this);
		
		// ad badge
		adBadge = UiFactory.createImage("ad.png");
		addActor(adBadge);
		// Touch is disabled so taps on the badge reach the ad image below it.
		UiFactory.disableTouch(adBadge);
		
		// exit button
		Image exitImage = UiFactory.createImage("exit.png");
		addActor(exitImage);
		// Top-centred graphic with no listener.
		exitImage.setPosition(getWidth()/2, getHeight(), Align.top);
		
		// "more..." button
		moreButton = UiFactory.createImage("more-anniu.png");
		addActor(moreButton);
		// Placed before yes and cancel, because both are positioned relative to this button.
		moreButton.setPosition(getWidth()/2, 15, Align.bottom);
		moreButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>(){
			@Override
			public void onResult(Actor actor){
				AdManager.showMoreGames();
			}
		}));
		
		// "yes" button
		yesButton = UiFactory.createImage("yes-anniu.png");
		addActor(yesButton);
		// With Align.left, x is the left edge and y the vertical centre, so yes sits 30 px left of
		// more and is centred on its midline.
		yesButton.setPosition(moreButton.getX()-yesButton.getWidth()-30, moreButton.getY()+moreButton.getHeight()/2, Align.left);
		yesButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>(){
			@Override
			public void onResult(Actor actor){
				onYesClicked();
			}
		}));
		
		// "cancel" button
		cancelButton = UiFactory.createImage("cancel-anniu.png");
		addActor(cancelButton);
		// Mirrors yes on the other side, 30 px right of more.
		cancelButton.setPosition(moreButton.getX()+moreButton.getWidth()+30, moreButton.getY()+moreButton.getHeight()/2, Align.left);
		cancelButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>(){
			@Override
			public void onResult(Actor actor){
				onBack();
			}
		}));
		
		// layout
		adImage.setAlign(Align.bottom);
		// The height fills the space between the button row and the exit image. For example, 800
		// high, more at y 15 and 80 high, exit image 100 high: 800-20-15-80-100 = 585.
		adImage.setSize(getWidth()-20, getHeight()-20-moreButton.getY()-moreButton.getHeight()-exitImage.getHeight());
		// Fit keeps the aspect ratio inside that box, and Align.bottom keeps the scaled image on
		// the box's bottom edge.
		adImage.setScaling(Scaling.fit);
		// The bottom edge sits 10 px above the top of the more button.
		adImage.setPosition(getWidth()/2, moreButton.getY()+moreButton.getHeight()+10, Align.bottom);
		
	}
	
	protected void onAdClicked(){
		// The reported name is adName plus the AdLoader suffix for that name, with the full-ad
		// type and fromPage.
		AdSelector.reportAdClick(adName+AdLoader.getSuffix(adName), AdType.fullAd, fromPage);
		AdManager.openStorePage(adName);
	}
	
	public void onYesClicked()
	{
		Gdx.app.exit();
	}
	
	@Override
	protected void onShow()
	{
		// The ad is loaded before the other ads are stopped.
		loadAd();
		AdManager.stopFullScreen();
		AdManager.stopBanner();
		
	}
	
	private void loadAd(){
		
		adName = AdSelector.getFullAd(true);
		TextureRegion t = AdImageLoader.getTexture(adName, AdType.fullAd);
		if(t != null){
			adImage.setDrawable(new TextureRegionDrawable(t));
			// layout() is needed so getImageX and getImageY give the scaled image's offsets; the
			// badge then sits at the image's lower-left corner, not the box's.
			adImage.layout();
			adBadge.setPosition(adImage.getX()+adImage.getImageX(), adImage.getY()+adImage.getImageY());
		}else{
			// no ad texture available: hide and close right away
			setVisible(false);
			// Queues onYesClicked as an action on this dialog instead of calling it inside onShow.
			addAction(new CallAction() {
					@Override
					public void invoke() {
						onYesClicked();
					}
				});
		}
		
	}
	
	/**
	 * Nothing here restarts the full-screen or banner ads that onShow stopped.
	 */
	@Override
	protected void onHide()
	{
	}
}
