package com.badlogic.gdx.game.level;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.level.PageScroller;

class PageSelectAction extends CallAction
{
    
    PageSelectAction(LevelSelectScreen screen, PageScroller scroller, int page)
    {
        this.screen = screen;
        this.pageScroller = scroller;
        this.pageIndex = page;
    }

    @Override
    public void invoke()
    {
        pageScroller.setPage(pageIndex, false);
    }

    final LevelSelectScreen screen;
    final PageScroller pageScroller;
    final int pageIndex;
}
