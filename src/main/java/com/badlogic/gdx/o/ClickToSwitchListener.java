package com.badlogic.gdx.o;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A customized click listener that:
 * After being touched down, touched up inside the actor without dragging
 * more than 20 units will invoke the callback
 */
public class ClickToSwitchListener extends InputListener {
    float b_4;
    int d;
    int e;
    boolean c = false;
    private ResultCallback<? super Actor> g;
    private String f;
    /** Path of the click sound every new listener plays. */
    public static String lastClickedDialog;

    /**
     * 传入点击后要执行的回调
     */
    public ClickToSwitchListener(ResultCallback<? super Actor> listener) {
        this.g = listener;
        if (lastClickedDialog != null) {
            f = lastClickedDialog;
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (c) return false;
        c = true;
        d = pointer;
        e = button;
        b_4 = event.j();
        a(event.d(), Color.GRAY);
        if (f != null && !f.isEmpty()) {
            SoundManager.playSound(f);
        }
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!c || pointer != d && button != e) return;
        c = false;
        if (Math.abs(event.j() - b_4) > 20) {
            a(event.d(), Color.WHITE);
            return;
        }

        if (event.d().hit(x, y, true) != null) {
            a(event.d(), Color.WHITE);
            g.onResult(event.d());
        } else {
            a(event.d(), Color.WHITE);
        }
    }

    public static void a(Actor actor, Color color) {
        if (actor instanceof Group) {
            for (Actor act : ((Group) actor).getChildren()) {
                a(act, color);
            }
        } else {
            actor.setColor(color);
        }
    }
}
