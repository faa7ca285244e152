package com.badlogic.gdx.game.level;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.SoundManager;

import java.util.Iterator;

class PreloadFinishAction extends CallAction
{
    
    PreloadFinishAction(LoadingScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void invoke()
    {
        // play every loaded sound once at zero volume
        String s;
        for (Iterator iterator = screen.soundPaths.iterator(); iterator.hasNext(); SoundManager.getSound(s).play(0.0F))
            s = (String) iterator.next();

        DialogManager.setScreen(new StartScreen());
    }

    final LoadingScreen screen;
}
