package com.game.app;

import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.game.level.LoadingScreen;

/** The game: the loading screen comes first, and the progress is saved when the game is disposed. */
public class MonkeyJungleGame extends com.badlogic.gdx.p.BaseGame {

	@Override
	public void onDispose () {
		SaveManager.saveAll();
	}

	@Override
	public void prepare () {
		// nothing to prepare before the managers, the stage and the screen container are set up
	}

	@Override
	public void showFirstScreen () {
		DialogManager.setScreen(new LoadingScreen());
	}
}
