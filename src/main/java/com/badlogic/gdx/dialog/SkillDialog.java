/*
 * Builds a tile for one ItemType: its icon, a count background with a label, and a buy image over
 * that background, all tied to SaveManager.getStageProgress(skill). A click on the background does
 * one of three things. It uses the free charge, or spends one stored unit when condition.test()
 * passes and then calls successCallback, or it runs failCallback when nothing is stored. refresh
 * chooses between the count background with its label (when free or when count > 0) and the buy
 * image. Every click ends with refresh and a restart of the glow animation. condition has no
 * default, so it must be assigned before a click on a free or stocked tile.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.Condition;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.b.c_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.utils.ac;
import instrument.coverage.probe.CoverageProbe;

public class SkillDialog extends e_2{
	
	b_2 background;
	b_2 icon;
	b_2 countBackground;
	c_2 priceLabel;
	b_2 buyButton;
	ItemType skill;
	/**
	 * This is one use that leaves the stored count alone. It is cleared only after
	 * condition.test() passes on a click, and it is set through setFree.
	 */
	boolean free;
	public Condition condition;
	public ResultCallback<SkillDialog> successCallback;
	public AssetValue failCallback;
	AnimationActor glowAnimation;
	
	public SkillDialog(final ItemType skill) {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		this.skill = skill;
		this.c(false);
		
		background = UiFactory.createImage("dialog/jineng-di.png");
		
		a(background);
		a(background.ah(), background.ai());

		icon = UiFactory.createImage(this.skill.getIconPath());
		
		a(icon);
		// If ah() and ai() return 200 and 200, the icon receives 170 and 170 before it is centred.
		icon.a(ah()-30, ai()-30);

		icon.a(ah() / 2, ai() / 2, Align.center);
		icon.a(ac.fit);
		
		UiFactory.disableTouch(icon);
		
		countBackground = UiFactory.createImage("dialog/jinengshuliang-di.png");
		a(countBackground);
		countBackground.a(ah(), 0.0F, Align.bottomRight);
		
		UiFactory.disableTouch(countBackground);

		// The label is created with the digits and "Free", the only texts refresh ever writes into
		// it.
		priceLabel = LabelFactory.create("0123456789Free");
		a(priceLabel);
		// Passes 15 divided by h() to b(); for example, an h() of 30 gives 0.5.
		priceLabel.b(15f/priceLabel.h());
		priceLabel.a(Align.center);
		UiFactory.centerOn(priceLabel, countBackground);
		UiFactory.disableTouch(priceLabel);
		
		priceLabel.a("Free");
		
		buyButton = UiFactory.createImage("dialog/goumaijineng.png");
		a(buyButton);
		UiFactory.centerOn(buyButton, countBackground);
		UiFactory.disableTouch(buyButton);

		
		glowAnimation = UiFactory.createAnimation("gfx/jineng-di_g%d.png", 1, 12, 0.04f);
		UiFactory.disableTouch(glowAnimation);
		
		glowAnimation.setLooping(false);
		glowAnimation.setRemoveOnFinish(true);
		
		background.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				// On the free path the stored count is untouched: with test() true, free becomes
				// false and successCallback runs; with test() false nothing changes.
				if(free){
					if(condition.test()){
						free = false;
						if(successCallback != null){
							successCallback.onResult(SkillDialog.this);
						}
					}
				}else{
					// On the stored path, a count of 3 with test() true becomes 2 and is saved. A
					// count of 0 runs only failCallback and never calls test().
					if(SaveManager.getStageProgress(SkillDialog.this.skill).getCount()>0){
						if(condition.test()){
							SaveManager.getStageProgress(SkillDialog.this.skill).subtract(1.0F);
							SaveManager.saveAll();
							if(successCallback != null){
								successCallback.onResult(SkillDialog.this);
							}
						}
					}else{
						if(failCallback != null){
							failCallback.run();
						}
					}
				}
				// refresh and the glow run after every click, whether the use succeeded, test()
				// returned false or failCallback ran.
				refresh();
				
				// The same glowAnimation instance is added to this tile again and restarted on
				// each click, so it is created only once in the constructor.
				SkillDialog.this.a(glowAnimation);
				UiFactory.centerIn(glowAnimation, SkillDialog.this);
				glowAnimation.restart();
			}
		}));
		
		refresh();
	}

	public ItemType getSkill() {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		return skill;
	}
	
	public void refresh(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		final int count = SaveManager.getStageProgress(skill).getCount();
		
		// "Free" takes priority over the number. For example, free false with a count of 0 passes
		// true to d() on buyButton and false to d() on the count background and the label.
		if(free || count > 0){
			buyButton.d(false);
			countBackground.d(true);
			priceLabel.d(true);
			if(free){
				priceLabel.a("Free");
			}else{
				priceLabel.a(String.valueOf(count));
			}
		}else{
			buyButton.d(true);
			countBackground.d(false);
			priceLabel.d(false);
		}
	}

	public void setFree(boolean b) {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		this.free = b;
		
		// refresh runs at once, so the label switches to "Free" or back to the count without
		// waiting for a click.
		refresh();
	}
}
