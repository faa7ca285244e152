package com.badlogic.gdx.ads;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdImageLoader;
import com.badlogic.gdx.ads3.AdLoader;
import com.badlogic.gdx.ads3.AdSelector;
import com.badlogic.gdx.ads3.AdType;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.v.UiFactory;

/**
 * Full-screen house interstitial: the least shown cached full ad over a backdrop. A tap on the ad opens its store
 * page and closes it, so does the close button or back; closing calls the close listener. With no ad it closes at once.
 */
public class BannerAd extends PopupDialog
{
	Image adImage;
	Image adBadge;
	Image closeButton;
	String adName = "";
	String fromPage;
	
	public BannerAd(String fromPage){
		
		super();
		this.fromPage = fromPage;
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
		adImage.setSize(getWidth()-20, getHeight()-20);
		adImage.setScaling(Scaling.fit);
		UiFactory.centerIn(adImage,this);
		
		// ad badge
		adBadge = UiFactory.createImage("ad.png");
		addActor(adBadge);
		
		// close button
		closeButton = UiFactory.createImage("dialog/guanbi.png");
		addActor(closeButton);
		closeButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>(){
			@Override
			public void onResult(Actor actor){
				onBack();
			}
		}));
	}
	
	protected void onAdClicked(){
		AdSelector.reportAdClick(adName+AdLoader.getSuffix(adName), AdType.fullAd, fromPage);
		AdManager.openStorePage(adName);
		hide();
	}
	
	@Override
	protected void onShow()
	{
		adName = AdSelector.getFullAd(true);
		TextureRegion t = AdImageLoader.getTexture(adName, AdType.fullAd);
		if(t != null){
			adImage.setDrawable(new TextureRegionDrawable(t));
			adImage.layout();
			// the badge at the picture's bottom left, the close button at its top right
			adBadge.setPosition(adImage.getX()+adImage.getImageX(), adImage.getY()+adImage.getImageY());
			closeButton.setPosition(adImage.getX()+adImage.getWidth()-adImage.getImageX(),
					adImage.getY()+adImage.getHeight()-adImage.getImageY(), Align.topRight);
		}else{
			// no ad texture available: close right away
			hide();
		}
	}
	
	@Override
	protected void onHide()
	{
	}
}
