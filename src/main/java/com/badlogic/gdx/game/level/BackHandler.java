package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;

class BackHandler implements ResultCallback<PopupDialog>
{
    BackHandler(GameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        GameLayer.access$3000(layer);
    }

    final GameLayer layer;
}
