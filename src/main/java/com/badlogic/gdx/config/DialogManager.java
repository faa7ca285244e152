/*
 * Keeps one lazily created, shared manager behind static methods, holding open BaseScreen dialogs
 * in a SnapshotArray stack and mirroring each one in a container. dispose() clears the manager and
 * drops it, so the next static call builds a fresh one. setScreen adds a black backdrop whose
 * action sequence, built from 0.2f, runs a callback that empties the stack, adds and builds the
 * new dialog, then adds a second backdrop with its own sequence. The escape listener offers the
 * dialogs' onBack calls, topmost first.
 */
package com.badlogic.gdx.config;

import com.badlogic.gdx.game.BaseScreen;

import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.v.UiFactory;

public class DialogManager {
    private static DialogManager instance;

    /**
     * Created on first call and reused until dispose() resets the field.
     */
    private static DialogManager getInstance() {
        if (instance == null) instance = new DialogManager();
        return instance;
    }

    /**
     * Does nothing when no manager exists.
     */
    public static void dispose() {
        if (instance != null){
            instance.clear();
            instance = null;
        }
    }
    public static com.badlogic.gdx.u.a.e_2 getContainer(){
        return getInstance().container;
    }

    public static com.badlogic.gdx.u.a.g getEscapeListener() {
        return getInstance().escapeListener;
    }

    public static void setScreen(final BaseScreen dialog) {
        getInstance().animateIn(dialog);
    }
    public static void clearAll() {
        getInstance().clear();
    }
    public static void remove(BaseScreen dialog) {
        getInstance().removeAndDispose(dialog);
    }
    /**
     * Unlike remove, this takes the dialog off the stack and container without calling v_ on it.
     */
    public static void hide(BaseScreen dialog) {
        getInstance().stack.c(dialog, true);
        getInstance().container.c(dialog);
    }
    public static BaseScreen peek(){
        return getInstance().peekTop();
    }


    SnapshotArray<BaseScreen> stack;
    com.badlogic.gdx.u.a.g escapeListener;
    com.badlogic.gdx.u.a.e_2 container;

    private DialogManager() {
        stack = new SnapshotArray<BaseScreen>();

        escapeListener = new com.badlogic.gdx.u.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.u.a.f event, int keycode) {
                // Only event codes 4 and 131 are handled; any other code returns false.
                if (event.n() == 4 || event.n() == 131) {
                    // walks the stack from the topmost dialog down; the key is consumed as soon as one of them returns false
                    for (int i = stack.b_4 - 1; i >= 0; i--) {
                        if (!stack.a(i).onBack()) return true;
                    }
                }
                return false;
            }
        };

        container = new com.badlogic.gdx.u.a.e_2();
        container.c(false);
    }

    public void animateIn(final BaseScreen dialog) {
        com.badlogic.gdx.u.a.b.b_2 backdrop = UiFactory.createBlankImage();
        backdrop.a(com.badlogic.gdx.graphics.Color.BLACK);
        backdrop.aq().a = 0;
        container.a(backdrop);

        backdrop.a(com.badlogic.gdx.u.a.a.a_2.a(
                com.badlogic.gdx.u.a.a.a_2.c(0.2f),
                new com.badlogic.gdx.actions.CallAction() {
                    @Override
                    public void invoke() {
                        // Emptying the stack first makes setScreen replace the open dialogs
                        // instead of stacking on them.
                        clear();
                        addAndReset(dialog);

                        // This second backdrop is added after the dialog and gets no aq().a reset.
                        com.badlogic.gdx.u.a.b.b_2 backdrop = UiFactory.createBlankImage();
                        backdrop.a(com.badlogic.gdx.graphics.Color.BLACK);


                        container.a(backdrop);

                        backdrop.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.b(0.2f), com.badlogic.gdx.u.a.a.a_2.a()));
                    }
                },
                com.badlogic.gdx.u.a.a.a_2.a()));
    }

    /**
     * Repeats while b_4 is above 0, passing each element from stack.c() to removeAndDispose.
     */
    public void clear() {
        while (stack.b_4 > 0) removeAndDispose(stack.c());
    }

    public BaseScreen addAndReset(BaseScreen dialog) {
        add(dialog);
        // build runs even when add skipped the dialog as a duplicate.
        dialog.build();
        return dialog;
    }
    public BaseScreen add(BaseScreen dialog) {
        // A dialog already on the stack is neither pushed nor added to the container again.
        if (!stack.a(dialog, true)) {
            stack.a(dialog);
            container.a(dialog);
        }
        return dialog;
    }

    public BaseScreen peekTop(){
        // Returns null on an empty stack, otherwise the element at b_4 - 1.
        return stack.b_4 == 0 ? null : stack.a(stack.b_4 - 1);
    }

    public void removeAndDispose(BaseScreen dialog) {
        stack.c(dialog, true);
        container.c(dialog);
        dialog.v_();
    }

}
