package com.badlogic.gdx.game.level;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.ConfigManager;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.dialog2.HelpDialog;
import com.badlogic.gdx.level.PageScroller;
import com.badlogic.gdx.dialog.BuyBananaDialog;
import com.badlogic.gdx.dialog.RadioToggle;
import com.badlogic.gdx.enemy.IntegrityCheck;
import com.badlogic.gdx.level2.SoundPaths;
import com.badlogic.gdx.level.config.TargetCountConfig;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class LevelSelectScreen extends BaseScreen
{


    @Override
    public void build()
    {
        backgroundImage = UiFactory.createImage("xpic/changjing1-3.jpg");
        addActor(backgroundImage);

        UiFactory.fillScreen(backgroundImage);
        backgroundImage.setScaling(Scaling.fill);


        PageScroller scroller = new PageScroller();
        addActor(scroller);
        scroller.setPosition(getWidth() / 2f, getHeight() / 2f + 30f, Align.center);
        scroller.getContainer().translate(0.0F, -30F);


        addLevelButtons(scroller);
        scroller.layoutPages();
        Integer justm = SaveManager.getData().getSettingAsInt("lastPage");
        scroller.setPage(justm == null ? 0 : justm.intValue(), true);
        IntegrityCheck.verifyIntegrity();

        Group dotContainer = UiFactory.createGroup();
        dotContainer.setSize(500f, 5f);
        addActor(dotContainer);
        dotContainer.setPosition(getWidth() / 2f, scroller.getY() - 210f, Align.top);
        int pageCount = getPageCount();
        float interval = dotContainer.getWidth() / pageCount;
        for (int i = 0; i < pageCount; i++)
        {
            RadioToggle dot = new RadioToggle(UiFactory.createImage("append/fanye-kong.png"), UiFactory.createImage("append/fanye-dangqian.png"));
            dot.setChecked(false);
            dot.setListener(new PageSelectAction(this, scroller, i));
            dotContainer.addActor(dot);
            dot.setPosition((0.5f + i) * interval, 0f, Align.center);
            dot.setUserObject(Integer.valueOf(i));
            dot.addAction(new CurrentPageTracker(this, scroller));
        }

        Image title = UiFactory.createImage("dialog/xuanguan-zi.png");
        addActor(title);
        title.setPosition(getWidth() / 2f, scroller.getY() + 200f, Align.bottom);

        BuyBananaDialog bananaShop = new BuyBananaDialog();
        addActor(bananaShop);
        bananaShop.placeAtTop();

        Image back = UiFactory.createImage("dialog/back-anniu.png");
        addActor(back);
        back.setPosition(25f, 25f);
        back.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
            @Override
            public void onResult(Actor actor1)
            {
                onBack();
            }

        }));

        Image help = UiFactory.createImage("dialog/bangzhu.png");
        addActor(help);
        help.setPosition(getWidth() - 25f, getHeight() - 25F, Align.topRight);
        help.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
            @Override
            public void onResult(Actor button)
            {
              guideDialog.show();
            }
        }));

        IntegrityCheck.verifyIntegrity();

        guideDialog = new HelpDialog();
        addActor(guideDialog);
        guideDialog.hide();

        Integer guideShown = SaveManager.getData().getSettingAsInt("GUID_SHOWED");
        if (guideShown == null)
        {
            SaveManager.getData().setSetting("GUID_SHOWED", "1");
            SaveManager.saveAll();
            addAction(UiFactory.createAction(new GuideDismissAction(this)));
        }

        AdManager.tryShowFullScreen();
    }

    private void addLevelButtons(PageScroller pageScroller)
    {
        int pageCount = getPageCount();
        final int containerWidth = 900;
        final int containerHeight = 380;
        for (int i = 0; i < pageCount; i++)
        {
            Group page = UiFactory.createGroup();
            page.setSize(containerWidth, containerHeight);
            addPageLevels(page, i);
            pageScroller.getPages().add(page);
            page.addListener(new EventLoggingListener(this));
        }
    }

    private void addPageLevels(Group page, int pageIndex)
    {
        // two rows of five levels per page, top row first
        int pageWidth = 5;
        int pageHeight = 2;
        int firstLevelOnPage = pageIndex * (pageWidth * pageHeight) + 1;
        float cellWidth = page.getWidth() / pageWidth;
        float cellHeight = page.getHeight() / pageHeight;
        for (int row = pageHeight - 1; row >= 0; row--)
        {
            for (int col = 0; col < pageWidth; col++)
            {
                int levelNumber = firstLevelOnPage;
                if (levelNumber > getLevelCount())
                    continue;
                Image levelButton;
                Label numberLabel = null;
                if (isLevelUnlocked(levelNumber))
                {
                    levelButton = UiFactory.createImage("dialog/guanka-di1.png");
                    numberLabel = LabelFactory.create();
                    numberLabel.setText(String.valueOf(levelNumber));
                } else
                {
                    levelButton = UiFactory.createImage("dialog/guanka-di2.png");
                }
                page.addActor(levelButton);
                levelButton.setPosition(cellWidth * col + cellWidth / 2f, cellHeight * row + cellHeight / 2f, Align.center);
                levelButton.addListener(new PassThroughListener(this));

                if (numberLabel != null)
                {
                    int starCount = SaveManager.getData().getLevelScore(levelNumber);
                    for (int star = 0; star < 3; star++)
                    {
                        Image starImg;
                        if (star < starCount)
                            starImg = UiFactory.createImage("dialog/xinxin.png");
                        else
                            starImg = UiFactory.createImage("dialog/xingxing2.png");
                        page.addActor(starImg);
                        UiFactory.disableTouch(starImg);
                        starImg.setSize(35f, 35f);
                        starImg.setScaling(Scaling.fit);
                        float starX = levelButton.getX() + levelButton.getWidth() / 2f + (star - 1) * 38;
                        float starY = levelButton.getY() + 18F;
                        starImg.setPosition(starX, starY, Align.bottom);
                    }

                    page.addActor(numberLabel);
                    numberLabel.setAlignment(Align.center);
                    numberLabel.setPosition(levelButton.getX() + levelButton.getWidth() / 2f,
                            levelButton.getY() + 107F, Align.center);
                    levelButton.setUserObject(Integer.valueOf(levelNumber));
                    levelButton.addListener(new ClickToSwitchListener(new ResultCallback<Actor>() {
                        @Override
                        public void onResult(Actor target)
                        {
                            enterLevel(((Integer) target.getUserObject()).intValue());
                        }
                    }));
                }
                firstLevelOnPage++;
            }

        }

    }

    public void enterLevel(int levelNumber)
    {
        GameState.currentLevel = levelNumber;
        DialogManager.setScreen(new com.badlogic.gdx.n.b.GameLayer());
    }

    private boolean isLevelUnlocked(int levelNumber)
    {
        return levelNumber == 1 || SoundPaths.musicMuted || SaveManager.getData().getLevelScore(levelNumber - 1) > 0;
    }

    public static int getLevelCount()
    {
        return ConfigManager.getConfigMap(TargetCountConfig.class).size();
    }

    public int getPageCount()
    {
        int fullPages = getLevelCount() / 10;
        return fullPages + (getLevelCount() % 10 == 0 ? 0 : 1);
    }


    @Override
    protected boolean canCloseSelf()
    {
        DialogManager.setScreen(new StartScreen());
        return false;
    }


    Image backgroundImage;
    HelpDialog guideDialog;
}
