/*
 * Shows paged help. Four images, help1.png to help4.png, share one centered position. The next and
 * previous buttons step a page index, and updatePage wraps that index and applies it. onShow
 * resets to the first page each time, and the close button goes through PopupDialog.onBack.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class HelpDialog extends PopupDialog {

	/**
	 * Index into pages. A button click may briefly set it to -1 or pages.length before updatePage
	 * wraps it.
	 */
	int page = 0;
	com.badlogic.gdx.u.a.b.b_2[] pages;
	com.badlogic.gdx.u.a.b.b_2 closeButton;
	com.badlogic.gdx.u.a.b.b_2 nextButton;
	com.badlogic.gdx.u.a.b.b_2 prevButton;
	com.badlogic.gdx.u.a.b.c_2 pageLabel;

	public HelpDialog() {
		createBackground();

		pages = new com.badlogic.gdx.u.a.b.b_2[4];
		for (int i = 0; i < pages.length; i++) {
			// Formatting with i + 1 numbers the files from 1, e.g. i = 0 loads xpic/help1.png.
			pages[i] = UiFactory
					.createImage(String.format("xpic/help%d.png", i + 1));
			a(pages[i]);
			pages[i].d(false);
			pages[i].a(ah() / 2, ai() / 2, Align.center);
		}
		pages[page].d(true);

		// The buttons and label are positioned once from the first page's af(), ag(), ah() and
		// ai() values. They are not moved when the page changes.
		com.badlogic.gdx.u.a.b.b_2 currentPage = pages[page];

		closeButton = UiFactory.createImage("dialog/guanbi.png");
		a(closeButton);
		closeButton.a(currentPage.af()
				+ currentPage.ah(), currentPage.ag()
				+ currentPage.ai(), Align.center);
		closeButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				onBack();
			}
		}));

		nextButton = UiFactory.createImage("xpic/fanye.png");
		a(nextButton);
		nextButton.a(currentPage.af()
				+ currentPage.ah() + 25, currentPage.ag()
				+ currentPage.ai() / 2, Align.left);
		nextButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				page++;
				updatePage();
			}
		}));

		prevButton = UiFactory.createImage("xpic/fanye.png");
		a(prevButton);
		prevButton.d(Align.center);
		prevButton.l(-1);
		prevButton.a(currentPage.af() - 25, nextButton.ag(), Align.bottomRight);
		prevButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
			@Override
			public void onResult(com.badlogic.gdx.u.a.b_2 value) {
				page--;
				updatePage();
			}
		}));

		pageLabel = com.badlogic.gdx.v.LabelFactory.create();
		a(pageLabel);
		pageLabel.d(Align.center);
		pageLabel.a(Align.center);
		pageLabel.n(0.8f);
		pageLabel.a(ah() / 2, currentPage.ag()
				+ currentPage.ai() + 25, Align.bottom);
	}

	/**
	 * Wraps page before using it. With 4 pages, stepping back from 0 gives -1, which becomes 3;
	 * stepping forward from 3 gives 4, which becomes 0. The label then shows a 1-based count, e.g.
	 * page 3 gives "4/4".
	 */
	private void updatePage() {
		if (page < 0)
			page = pages.length - 1;
		if (page > pages.length - 1)
			page = 0;

		for (int i = 0; i < pages.length; i++)
			pages[i].d(false);
		pages[page].d(true);

		pageLabel.a(String.format("%d/%d", page + 1, pages.length));
	}

	@Override
	protected void onShow() {
		// Reset before updatePage so every opening starts at the first page. updatePage also gives
		// pageLabel its text, which the constructor never sets.
		page = 0;
		updatePage();
	}

	@Override
	protected void onHide() {
	}
}
