package com.badlogic.gdx.game.level;

import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.Action;

class ProgressUpdater extends Action
{
    
    ProgressUpdater(LoadingScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean act(float delta)
    {
        screen.elapsedTime = screen.elapsedTime + delta;
        boolean finished;
        if (ResourceManager.getAssetManager().update())
        {
            screen.progressBar.setWidth(ResourceManager.getAssetManager().getProgress() * screen.getWidth());
            finished = true;
        } else
        {
            screen.progressBar.setWidth(ResourceManager.getAssetManager().getProgress() * screen.getWidth());
            finished = false;
        }
        return finished;
    }

    final LoadingScreen screen;
}
