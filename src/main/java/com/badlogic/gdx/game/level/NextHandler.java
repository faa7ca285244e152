package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.dialog3.PopupDialog;

class NextHandler implements ResultCallback<PopupDialog>
{
    NextHandler(GameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        GameLayer.access$3000(layer);
        SoundManager.stopAll();
    }

    final GameLayer layer;
}
