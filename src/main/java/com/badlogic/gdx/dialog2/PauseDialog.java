/*
 * Builds the pause popup. The constructor lays out a panel with close, menu, retry, sound and
 * music controls, each row positioned from the one below it. show() notifies the show listener and
 * may run an interstitial ad first; open() then shifts the panel to make room for banner and
 * native ads and rebuilds up to three promo icons. Leaving through menu, retry or onHide hides
 * both ad views, and the menu, retry and back actions all depend on the same isRetryEnabled check.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.promo.PromoAds;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.ads3.AdConfig;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.dialog.MusicPauseDialog;
import com.badlogic.gdx.dialog.SoundPauseDialog;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.n.b.GameLayer;
import com.badlogic.gdx.game.level.LevelSelectScreen;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.utils.Align;
import coverage.runtime.probe.CoverageProbe;

public class PauseDialog extends PopupDialog{

    /**
     * Holds the panel's own controls. A single offset applied to it in playEntryAnimation moves
     * the whole panel, while contentGroup and the backdrop are added to the dialog directly and
     * stay put.
     */
    com.badlogic.gdx.u.a.e_2 rootTable;
    /**
     * Holds promo icons. It is attached to the dialog lazily in addExtraButtons, so it is not
     * moved with rootTable.
     */
    com.badlogic.gdx.u.a.e_2 contentGroup;

    public PauseDialog(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        rootTable=new com.badlogic.gdx.u.a.e_2();
        rootTable.c(false);
        contentGroup=new com.badlogic.gdx.u.a.e_2();
        a(createBackground());
        a(rootTable);

        background=UiFactory.createImage("xpic/shenglishibai-di.png");
        rootTable.a(background);
        // The background is centred on the dialog, and the close button, title and button column
        // all take their positions from its values.
        background.a(ah()/2, ai()/2, Align.center);

        com.badlogic.gdx.u.a.b.b_2 closeButton=UiFactory.createImage("dialog/guanbi.png");
        rootTable.a(closeButton);
        closeButton.a(background.af()+background.ah()-10, background.ag()+background.ai()-10, Align.topRight);
        closeButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            }

            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                onBack();
            }
        }));

        com.badlogic.gdx.u.a.b.b_2 pauseTitle=UiFactory.createImage("dialog/pause-zi.png");
        rootTable.a(pauseTitle);
        // The title sits 20 units in from the background's upper value, and the close button sits
        // 10 in.
        pauseTitle.a(ah()/2, background.ag()+background.ai()-20, Align.top);

        menuButton=UiFactory.createImage("dialog/menu2.png");
        rootTable.a(menuButton);
        menuButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            }

            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                // The menu click runs the same gate as retry and back, so all three exits are
                // blocked together.
                if(isRetryEnabled()) {
                    goToMenu();
                }
            }
        }));

        retryButton=UiFactory.createImage("dialog/retry2.png");
        rootTable.a(retryButton);
        retryButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            }

            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                if(isRetryEnabled()) {
                    retryGame();
                }
            }
        }));

        // Rows are chained: menu uses retry's values plus 20, and sound uses menu's values plus
        // 20. Moving retry therefore moves the whole column.
        retryButton.a(ah()/2, background.ag()+40, Align.bottom);
        menuButton.a(ah()/2, retryButton.ag()+retryButton.ai()+20, Align.bottom);

        SoundPauseDialog soundDialog=new SoundPauseDialog();
        rootTable.a(soundDialog);
        soundDialog.a(ah()/2-30, menuButton.ag()+menuButton.ai()+20, Align.bottomRight);

        MusicPauseDialog musicDialog=new MusicPauseDialog();
        rootTable.a(musicDialog);
        // Sound and music sit 30 units either side of centre, and music reuses sound's vertical
        // value so the two line up.
        musicDialog.a(ah()/2+30, soundDialog.ag(), Align.bottomLeft);

    }

    /**
     * Shared gate for the menu button, the retry button and onBack. It is the result of
     * retryButton.ad().
     */
    protected boolean isRetryEnabled(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        return retryButton.ad();
    }


    /**
     * Ad views are hidden before the screen is replaced with a fresh GameLayer, and the retry is
     * then logged with the current level.
     */
    protected void retryGame() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        clearGameState();
        DialogManager.setScreen(new GameLayer());
        AdManager.logRetryLevel(GameState.currentLevel);
    }

    protected void goToMenu() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        clearGameState();
        DialogManager.setScreen(new LevelSelectScreen());
    }


    @Override
    public boolean onBack() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // When the gate is off, back is consumed as false without reaching PopupDialog's handling.
        return isRetryEnabled()?super.onBack():false;
    }

    /**
     * Reached either directly from show() or from the completion callback handed to the
     * interstitial ad.
     */
    private void open(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        d(true);
        playEntryAnimation();
    }

    private void playEntryAnimation(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        if(AdManager.canShowBanner()){
            // With a banner allowed, the offset is minus half the background's ah() minus 70. For
            // example, an ah() of 600 gives -370. The else branch passes 0, so an open without a
            // banner does not keep an earlier shift.
            rootTable.h(-background.ah()/2-70);
            AdConfig.adViewController.showBannerAdView();
            AdConfig.adViewController.showNativeAdView();
        }else{
            rootTable.h(0);
        }

        menuButton.d(true);
        retryButton.d(true);

        addExtraButtons();
    }

    /**
     * Rebuilt on every open, because the promo icons depend on connectivity at that moment.
     */
    private void addExtraButtons(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // contentGroup is attached only while contentGroup.ab() is null, which keeps repeated
        // opens from adding it again.
        if(contentGroup.ab()==null){
            a(contentGroup);
            contentGroup.c(20, ai()/2);
        }
        contentGroup.Z();

        // Icons are placed at 0, 140 and -140 relative to the group. Any icon that comes back null
        // is skipped, so between zero and three appear.
        if(AdManager.isConnected()){
            PromoAds placement=new PromoAds("PauseDialog");
            com.badlogic.gdx.u.a.b_2 adTop=placement.createFirstIcon();
            if(adTop!=null){
                contentGroup.a(adTop);
                adTop.a(0, 0, Align.left);
            }

            com.badlogic.gdx.u.a.b_2 adMiddle=placement.createSecondIcon();
            if(adMiddle!=null){
                contentGroup.a(adMiddle);
                adMiddle.a(0, 140, Align.left);
            }

            com.badlogic.gdx.u.a.b_2 adBottom=placement.createThirdIcon();
            if(adBottom!=null){
                contentGroup.a(adBottom);
                adBottom.a(0, -140, Align.left);
            }
        }
    }

    /**
     * Only hides the native and banner ad views. It is called from retryGame, goToMenu and onHide.
     */
    private void clearGameState(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        AdConfig.adViewController.hideNativeAdView();
        AdConfig.adViewController.hideBannerAdView();
    }

    com.badlogic.gdx.u.a.b.b_2 background;
    com.badlogic.gdx.u.a.b.b_2 menuButton;
    com.badlogic.gdx.u.a.b.b_2 retryButton;

    @Override
    public void show() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // The listener is notified before any ad, so it runs even when opening is deferred.
        if(showListener!=null){
            showListener.onResult(this);
        }

        if(AdManager.canShowInterstitial()){
            // With an interstitial allowed, open() is deferred to the AssetValue passed to showAd
            // instead of running here.
            AdManager.showAd("PauseDialog", new AssetValue() {
                {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                }

                @Override
                public void run() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                    open();
                }
            });
        }else{
            open();
        }
    }

    @Override
    protected void onShow() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
    }

    @Override
    protected void onHide() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // Hiding the dialog by any route also hides the ad views that playEntryAnimation showed.
        clearGameState();
    }
}
