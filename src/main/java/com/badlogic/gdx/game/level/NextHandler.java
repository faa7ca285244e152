package com.badlogic.gdx.game.level;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.n.b.a_2;

public class NextHandler implements ResultCallback<PopupDialog>
{
    public NextHandler(a_2 layer)
    {
        this.layer = layer;
    }

    @Override
    public void onResult(PopupDialog dialog)
    {
        a_2.access$3000(layer);
        SoundManager.stopAll();
    }

    final a_2 layer;
}
