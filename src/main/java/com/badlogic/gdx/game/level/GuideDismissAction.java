package com.badlogic.gdx.game.level;

import com.badlogic.gdx.actions.CallAction;

class GuideDismissAction extends CallAction
{
    
    GuideDismissAction(LevelSelectScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void invoke()
    {
        screen.guideDialog.show();
    }

    final LevelSelectScreen screen;
}
