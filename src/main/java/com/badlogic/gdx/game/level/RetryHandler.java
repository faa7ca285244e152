package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.n.b.a_2;

class RetryHandler implements ResultCallback<PopupDialog>
{

    RetryHandler(a_2 layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        a_2.access$3200(layer);
    }

    final a_2 layer;
}
