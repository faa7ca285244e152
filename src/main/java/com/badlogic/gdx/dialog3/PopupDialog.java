package com.badlogic.gdx.dialog3;

import com.badlogic.gdx.f.b_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.f;
import com.badlogic.gdx.v.k;

public abstract class PopupDialog extends e_2 implements f {
	protected DialogManager parent;
	protected boolean animated = true;

	protected b_2<PopupDialog> showListener;
	protected b_2<PopupDialog> hideListener;

	public PopupDialog() {
		c(false);
		k.a(this);
		d(false);
	}

	public DialogManager getParent() {
		return parent;
	}

	public void setParent(DialogManager parent) {
		this.parent = parent;
	}

	protected com.badlogic.gdx.u.a.b.b_2 createBackground() {
		com.badlogic.gdx.u.a.b.b_2 background = k.b();
		background.a(com.badlogic.gdx.graphics.b_2.b_4);
		background.aq().L = 0.7f;
		a(background);
		return background;
	}

	/** Sets the listener to be invoked after the dialog is shown. */
	public void setShowListener(b_2<PopupDialog> showListener) {
		this.showListener = showListener;
	}

	/** Sets the listener to be invoked after the dialog is hided. */
	public void setHideListener(b_2<PopupDialog> hideListener) {
		this.hideListener = hideListener;
	}

	/** Hide listener */
	public b_2<PopupDialog> getHideListener() {
		return hideListener;
	}

	/** @return False, if event handled. */
	public boolean onBack() {
		this.hide();
		return false;
	}

	public boolean isShowing() {
		return this.ad();
	}

	public void show() {
		if (!this.ad()) {
			d(true);
			if (animated)
				ar();
			onShow();
			if (showListener != null)
				showListener.a(this);
		}
	}

	public void hide() {
		if (this.ad()) {
			d(false);
			onHide();
			if (hideListener != null) {
				hideListener.a(this);
			}
		}
	}

	@Override
	public void v_() {
	}

	protected abstract void onShow();

	protected abstract void onHide();
}
