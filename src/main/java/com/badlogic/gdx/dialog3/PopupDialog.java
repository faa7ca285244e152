/*
 * Base for popups. Subclasses build their layout and implement onShow and onHide. show and hide
 * check isShowing's state, run the subclass hook and then the optional listener. onBack defaults
 * to hide, and subclasses override it to refuse closing.
 */
package com.badlogic.gdx.dialog3;

import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.utils.f;
import com.badlogic.gdx.v.UiFactory;

public abstract class PopupDialog extends e_2 implements f {
	protected BaseScreen parent;
	/**
	 * When true, show calls ar() before onShow; nothing in this class changes it.
	 */
	protected boolean animated = true;

	protected ResultCallback<PopupDialog> showListener;
	protected ResultCallback<PopupDialog> hideListener;

	public PopupDialog() {
		c(false);
		UiFactory.fillScreen(this);
		d(false);
	}

	public BaseScreen getParent() {
		return parent;
	}

	public void setParent(BaseScreen parent) {
		this.parent = parent;
	}

	/**
	 * Both subclasses call this first in their constructors, so it is added before their other
	 * children. It writes 0.7 to the a field of aq().
	 */
	protected com.badlogic.gdx.u.a.b.b_2 createBackground() {
		com.badlogic.gdx.u.a.b.b_2 background = UiFactory.createBlankImage();
		background.a(com.badlogic.gdx.graphics.Color.BLACK);
		background.aq().a = 0.7f;
		a(background);
		return background;
	}

	/** Sets the listener to be invoked after the dialog is shown. */
	public void setShowListener(ResultCallback<PopupDialog> showListener) {
		this.showListener = showListener;
	}

	/** Sets the listener to be invoked after the dialog is hided. */
	public void setHideListener(ResultCallback<PopupDialog> hideListener) {
		this.hideListener = hideListener;
	}

	/** Hide listener */
	public ResultCallback<PopupDialog> getHideListener() {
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
		// The guard makes a repeated show call do nothing, so onShow and the listener run once per
		// change of state.
		if (!this.ad()) {
			d(true);
			if (animated)
				ar();
			onShow();
			// The listener is optional; when it is null, this step is skipped.
			if (showListener != null)
				showListener.onResult(this);
		}
	}

	public void hide() {
		// Same guard as show: calling hide on a dialog that is already hidden does nothing, so
		// onHide and the hide listener do not fire twice.
		if (this.ad()) {
			d(false);
			onHide();
			if (hideListener != null) {
				hideListener.onResult(this);
			}
		}
	}

	@Override
	public void v_() {
	}

	protected abstract void onShow();

	protected abstract void onHide();
}
