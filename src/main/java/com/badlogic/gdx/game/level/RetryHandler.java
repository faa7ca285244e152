package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;

class RetryHandler implements ResultCallback<PopupDialog>
{

    RetryHandler(GameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        GameLayer.access$3200(layer);
    }

    final GameLayer layer;
}
