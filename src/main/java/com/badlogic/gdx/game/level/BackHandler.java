package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.n.b.GameLayer;

class BackHandler implements ResultCallback<PopupDialog>
{
    BackHandler(GameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        layer.quit();
    }

    final GameLayer layer;
}
