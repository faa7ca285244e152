package com.badlogic.gdx.game.level;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PassThroughListener extends InputListener
{
    
    PassThroughListener(LevelSelectScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        return super.touchDown(event, x, y, pointer, button);
    }

    final LevelSelectScreen screen;
}
