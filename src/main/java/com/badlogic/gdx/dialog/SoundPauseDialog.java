/*
 * Builds a sound-effects toggle from a clickable image with a second image centred over it. Each
 * click flips SaveManager.getData().soundOn, passes the new value to SoundManager.setSoundEnabled,
 * passes the opposite value to d() on the overlay, and saves. The constructor passes false to d()
 * on the overlay when sound is already on, so the overlay starts in step with the saved flag.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.v.UiFactory;
import instrument.coverage.probe.CoverageProbe;

public class SoundPauseDialog extends e_2 {

	public static final String PAUSED_DIALOG_IMAGE = "dialog/yinxiao-zanting.png";
	b_2 pausedSoundImage;
	b_2 closeButton;
	
	public SoundPauseDialog(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		c(false);
		pausedSoundImage = UiFactory.createImage(PAUSED_DIALOG_IMAGE);
		a(pausedSoundImage);
		
		a(pausedSoundImage.ah(), pausedSoundImage.ai());
		
		closeButton = UiFactory.createImage("dialog/zanting-guanbi.png");
		a(closeButton);
		UiFactory.centerIn(closeButton, this);
		UiFactory.disableTouch(closeButton);
		
		// Clicks are taken by the base image; the overlay centred above it went through
		// UiFactory.disableTouch.
		pausedSoundImage.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 item) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				toggleSound();
			}
		}));
		
		// Only the on case is set here; when sound is off, the overlay keeps the state it had at
		// creation.
		if(SaveManager.getData().soundOn){
			this.closeButton.d(false);
		}
	}
	
	public void toggleSound(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// For example, soundOn false becomes true, setSoundEnabled(true) runs and the overlay gets
		// d(false). Each branch ends in saveAll, so each click stores the flag.
		if(SaveManager.getData().soundOn){
			SaveManager.getData().soundOn = false;
			SoundManager.setSoundEnabled(false);
			closeButton.d(true);
			SaveManager.saveAll();
		}else{
			SaveManager.getData().soundOn = true;
			SoundManager.setSoundEnabled(true);
			closeButton.d(false);
			SaveManager.saveAll();
		}
	}
}
