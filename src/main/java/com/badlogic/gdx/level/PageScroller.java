/*
 * A horizontally paged view: pages sit side by side, one pageWidth apart, in a strip group. A
 * full-screen container receives touches. Dragging on it moves the strip, and a drag past
 * swipeThreshold selects the next or previous page. While no drag is active, each a(delta) eases
 * the strip toward the selected page's offset. Pages whose slot falls outside the view get
 * d(false), and the rest get d(true). Pages are added through getPages() and placed by
 * layoutPages, which also records originX, the strip position all page offsets are measured from.
 */
package com.badlogic.gdx.level;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class PageScroller extends Group {

	Group strip;
	boolean clipping;
	boolean dragging;
	float originX;
	float dragStartX;
	float dragStartScroll;
	int startPage;
	int pageIndex;

	Array<Actor> pages = new Array<Actor>();

	float pageWidth = com.badlogic.gdx.v.Display.width;
	/**
	 * Horizontal drag distance, in the units of the listener's x, needed to change page.
	 */
	float swipeThreshold = 200;

	boolean cullingEnabled = true;

	Actor container = new Actor();

	public PageScroller() {
		super();
		initialize();
	}

	@Override
	public void a(float delta) {
		animateScroll(delta);
		updateVisiblePages();
		super.a(delta);
	}

	public void updateVisiblePages() {
		if (cullingEnabled) {
			// Casting truncates, e.g. originX 0, pageWidth 480 and strip at -720 gives first index
			// 1.
			int firstVisibleIndex = (int) ((-strip.af() + originX) / pageWidth);
			int lastVisibleIndex = (int) ((-strip.af() + originX + strip.ah()) / pageWidth);

			for (int i = 0; i < pages.size; i++) {
				if (i >= firstVisibleIndex && i <= lastVisibleIndex) {
					pages.a(i).d(true);
				} else {
					pages.a(i).d(false);
				}
			}
		}
	}

	/**
	 * Eases toward the target with a step of 0.1 times the distance per 1/60 of delta. At delta
	 * 1/60 and distance 300 the strip moves 30, and at delta 1/30 it moves 60. Under 1 unit it
	 * snaps, so the approach ends.
	 */
	public void animateScroll(float delta) {
		if (!dragging) {
			// get the target x position
			float targetOffset = getTargetOffset();
			// when the strip is not at the target position, move it by a part of the distance
			if (strip.af() != targetOffset) {
				// distance
				float dist = targetOffset - strip.af();
				if (Math.abs(dist) < 1) {
					strip.h(targetOffset);
				} else {
					// step scaled by the elapsed time relative to 60 fps
					strip.h(0.1f * (delta / (1f / 60f)) * dist + strip.af());
				}
			}
		}
	}

	/**
	 * The container gets the drag listener, so touches reach pages only through the forwarding in
	 * touchDown.
	 */
	private void initialize() {
		c(false);
		this.strip = UiFactory.createGroup();

		super.a(strip);

		UiFactory.fillScreen(container);

		a(container);
		container.b(dragListener);
		UiFactory.centerIn(container, this);

	}

	/**
	 * Call after filling getPages(); it returns to page 0 and re-adds every page. Page i is
	 * centred at pageWidth * i + pageWidth / 2, e.g. 1200 for page 2 at width 480.
	 */
	public void layoutPages() {
		pageIndex = 0;
		strip.Z();
		strip.j(pageWidth);

		// center strip on parent
		strip.setPosition(ah() / 2, ai() / 2, Align.center);

		originX = strip.af();

		for (int i = 0; i < pages.size; i++) {

			Actor element = pages.a(i);

			strip.a(element);

			element.setPosition(pageWidth * i + (pageWidth * 0.5f), strip.ai() / 2, Align.center);
		}
	}

	public Actor getContainer() {
		return container;
	}

	/**
	 * Clamps to the page range; with no pages the index goes to -1 and then back to 0. Without
	 * snap, animateScroll eases the strip over.
	 */
	public void setPage(int page, boolean snap) {
		pageIndex = page;
		if (pageIndex >= pages.size) {
			pageIndex = pages.size - 1;
		}
		if (pageIndex < 0) {
			pageIndex = 0;
		}
		if (snap) {
			strip.h(getTargetOffset());
		}
	}

	/**
	 * e.g. pageWidth 480, page 2 and originX 0 give -960.
	 */
	private float getTargetOffset() {
		return -pageWidth * pageIndex + originX;
	}

	public int getPage() {
		return pageIndex;
	}

	public Array<Actor> getPages() {
		return pages;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (clipping && at()) {
			super.draw(batch, parentAlpha);
			batch.f();
			au();
		} else {
			super.draw(batch, parentAlpha);
		}
	}

	InputListener dragListener = new InputListener() {

		Vector2 tmpPoint = new Vector2();

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			dragging = true;
			dragStartX = x;

			startPage = pageIndex;

			dragStartScroll = strip.af();

			if (pages.size > 0) {
				Actor page = pages.a(pageIndex);

				// convert coordinates to page child

				tmpPoint.b(x, y);
				PageScroller.this.container.b(tmpPoint);
				page.a(tmpPoint);

				// forward touchdown to page at location

				Actor hit = page.hit(tmpPoint.d, tmpPoint.e, true);
				if (hit != null)
					hit.fire(event);

			}

			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// move the strip by the drag distance from where the drag started

			float offset = x - dragStartX;
			strip.h(dragStartScroll + offset);
			// check if dragged far enough to switch pages

			if (offset < -swipeThreshold) {
				setPage(startPage + 1, false);
			} else if (offset > swipeThreshold) {
				setPage(startPage - 1, false);
			}

		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// Clearing dragging lets animateScroll ease the strip to the chosen page.
			dragging = false;
		}
	};

}
