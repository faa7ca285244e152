package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.n.b.GameLayer;

public class NextHandler implements ResultCallback<PopupDialog>
{
    public NextHandler(GameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        layer.quit();
        SoundManager.stopAll();
    }

    final GameLayer layer;
}
