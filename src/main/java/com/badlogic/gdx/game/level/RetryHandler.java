package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.n.b.GameLayer;

class RetryHandler implements ResultCallback<PopupDialog>
{

    RetryHandler(GameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        layer.retry();
    }

    final GameLayer layer;
}
