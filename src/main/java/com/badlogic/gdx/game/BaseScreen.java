package com.badlogic.gdx.game;

import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.dialog3.PopupDialog;

import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.f;
import com.badlogic.gdx.v.UiFactory;

public abstract class BaseScreen extends e_2 implements f {

	protected com.badlogic.gdx.utils.Array<PopupDialog> dialogs = new com.badlogic.gdx.utils.Array<PopupDialog>();

	public BaseScreen() {
		UiFactory.fillScreen(this);
		c(false);
	}

	protected void addDialog(PopupDialog dialog) {
		dialog.setParent(this);
		dialogs.a(dialog);
	}

	protected void removeDialog(PopupDialog dialog) {
		dialog.setParent(null);
		dialogs.c(dialog, true);
	}

	@Override
	public void a(com.badlogic.gdx.u.a.b_2 actor) {
		super.a(actor);
		if (actor instanceof PopupDialog)
			addDialog((PopupDialog) actor);
	}

	@Override
	public boolean a(com.badlogic.gdx.u.a.b_2 actor, boolean unfocus) {
		boolean removed = super.a(actor, unfocus);
		if (actor instanceof PopupDialog) {
			removeDialog((PopupDialog) actor);
		}
		return removed;
	}

	public abstract void build();

	/** Passes the back event to the showing dialogs, topmost first; false once one of them handles it. */
	public boolean onBack() {
		if (dialogs.b_4 > 0) {
			for (int i = dialogs.b_4 - 1; i >= 0; i--) {
				PopupDialog d = dialogs.a(i);
				if (d.isShowing() && !d.onBack())
					return false;
			}
		}
		return canCloseSelf();
	}

	protected boolean canCloseSelf() {
		return false;
	}

	@Override
	public boolean u_() {
		DialogManager.remove(this);
		return true;
	}

	@Override
	public void v_() {
		for (PopupDialog view : dialogs)
			view.v_();
		dispose();
	}

	/** Hook run when the screen is disposed, after its dialogs. */
	public void dispose() {
	}
}
