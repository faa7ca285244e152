package com.game.app;

import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.game.level.LoadingScreen;

/** The game: the loading screen comes first, and the progress is saved when the game is disposed. */
public class MonkeyJungleGame extends com.badlogic.gdx.p.d_2 {

	@Override
	public void f () {
		SaveManager.saveAll();
	}

	@Override
	public void g () {
		// nothing to prepare before the managers, the stage and the screen container are set up
	}

	@Override
	public void h () {
		DialogManager.show(new LoadingScreen());
	}
}
