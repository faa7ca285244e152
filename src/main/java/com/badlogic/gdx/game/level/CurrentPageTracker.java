package com.badlogic.gdx.game.level;

import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.level.PageScroller;
import com.badlogic.gdx.dialog.RadioToggle;
import com.badlogic.gdx.scenes.scene2d.Action;

class CurrentPageTracker extends Action
{
    
    CurrentPageTracker(LevelSelectScreen screen, PageScroller scroller)
    {
        this.screen = screen;
        this.pageScroller = scroller;
    }

    @Override
    public boolean act(float delta)
    {
        RadioToggle dot = (RadioToggle) actor;
        if (((Integer) dot.getUserObject()).intValue() == pageScroller.getPage())
        {
            dot.setSelected(true);
            // remember the page shown last
            if (Integer.valueOf(pageScroller.getPage()) != SaveManager.getData().getSettingAsInt("lastPage"))
            {
                SaveManager.getData().setSetting("lastPage", String.valueOf(pageScroller.getPage()));
                SaveManager.saveAll();
            }
        }
        return false;
    }

    final LevelSelectScreen screen;
    final PageScroller pageScroller;
}
