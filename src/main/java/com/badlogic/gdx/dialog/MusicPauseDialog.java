/*
 * Builds a music toggle from a clickable image with a second image centred over it. Each click
 * flips SaveManager.getData().musicOn, passes the new value to SoundManager.setMusicEnabled,
 * passes the opposite value to d() on the overlay, and saves. The constructor passes false to d()
 * on the overlay when music is already on, so the overlay starts in step with the saved flag.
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

public class MusicPauseDialog extends e_2 {

	public static final String PAUSED_DIALOG_IMAGE = "dialog/yinyue-zanding.png";
	b_2 pausedMusicImage;
	b_2 closeButton;
	
	public MusicPauseDialog(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		c(false);
		pausedMusicImage = UiFactory.createImage(PAUSED_DIALOG_IMAGE);
		a(pausedMusicImage);
		
		a(pausedMusicImage.ah(), pausedMusicImage.ai());
		
		closeButton = UiFactory.createImage("dialog/zanting-guanbi.png");
		a(closeButton);
		UiFactory.centerIn(closeButton, this);
		UiFactory.disableTouch(closeButton);
		
		// The listener sits on the base image, not on the overlay, which went through
		// UiFactory.disableTouch.
		pausedMusicImage.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}
			
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 item) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				toggleMusic();
			}
		}));
		
		// Only the on case is set here; when music is off, the overlay keeps its state from
		// creation.
		if(SaveManager.getData().musicOn){
			this.closeButton.d(false);
		}
	}
	
	public void toggleMusic(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// For example, musicOn true becomes false, setMusicEnabled(false) runs and the overlay
		// gets d(true). Both branches end in saveAll, so each click stores the flag.
		if(SaveManager.getData().musicOn){
			SaveManager.getData().musicOn = false;
			SoundManager.setMusicEnabled(false);
			closeButton.d(true);
			SaveManager.saveAll();
		}else{
			SaveManager.getData().musicOn = true;
			SoundManager.setMusicEnabled(true);
			closeButton.d(false);
			SaveManager.saveAll();
		}
	}
}
