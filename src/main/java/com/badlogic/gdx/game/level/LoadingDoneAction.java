package com.badlogic.gdx.game.level;

import com.badlogic.gdx.actions.CallAction;

class LoadingDoneAction extends CallAction
{

    LoadingDoneAction(LoadingScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void invoke()
    {
        screen.loadResources();
    }

    final LoadingScreen screen;
}
