/*
 * Shows a revive offer with a 5-second countdown. startCountdown attaches a CountdownAction that
 * ticks the shared countdown field and calls onTimeout, and so onBack, once the time goes
 * negative; the close button takes the same route. A player revives either by paying 600 from the
 * settings count or by watching a rewarded video, and both run the public callback on success.
 * isReviving is true while the video or the coin shop is up, which freezes the countdown until the
 * ad result arrives or the shop hides.
 */
package com.badlogic.gdx.dialog2;

import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.dialog.BuyBananaDialog;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.level.ProgressBar;
import com.badlogic.gdx.data.item.ItemType;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.utils.Align;
import coverage.runtime.probe.CoverageProbe;

public class ReviveDialog extends PopupDialog{

    com.badlogic.gdx.u.a.b.b_2 background;
    com.badlogic.gdx.u.a.b.b_2 reviveInfo;
    ProgressBar progressBar;
    com.badlogic.gdx.u.a.b.c_2 countdownLabel;
    com.badlogic.gdx.u.a.b.b_2 reviveButton;
    com.badlogic.gdx.u.a.b.c_2 coinLabel;
    com.badlogic.gdx.u.a.b.b_2 freeReviveButton;

    /**
     * Seconds left. startCountdown and resetCountdown set it to 5, CountdownAction decrements it,
     * and it feeds both the label text and the progress bar.
     */
    float countdown;

    /**
     * Set by the caller and run only on a successful revive. When it is null, a successful revive
     * has no effect beyond spending coins or logging.
     */
    public AssetValue callback;
    /**
     * Read by CountdownAction on each step. While it is true the countdown neither advances nor
     * times out.
     */
    boolean isReviving=false;

    public ReviveDialog(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        a(createBackground());

        background=UiFactory.createImage("xpic/shenglishibai-di.png");
        a(background);
        background.a(ah()/2, ai()/2, Align.center);

        com.badlogic.gdx.u.a.b.b_2 closeButton=UiFactory.createImage("dialog/guanbi.png");
        a(closeButton);
        closeButton.a(background.af()+background.ah()-10, background.ag()+background.ai()-10, Align.topRight);
        closeButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            }

            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                onTimeout();
            }
        }));

        com.badlogic.gdx.u.a.b.b_2 reviveTitle=UiFactory.createImage("dialog/revive-zi.png");
        a(reviveTitle);
        reviveTitle.a(ah()/2, background.ag()+background.ai()-20, Align.top);

        reviveInfo=UiFactory.createImage("dialog/shuju-di.png");
        a(reviveInfo);
        reviveInfo.a(ah()/2, background.ag()+background.ai()-120, Align.top);

        progressBar=new ProgressBar(UiFactory.getRegion("dialog/jindutiao.png"), ProgressBar.Orientation.Horizon);
        a(progressBar);
        progressBar.setMin(0);
        // The maximum of 5 matches the value the countdown starts from, so a full bar means a full
        // countdown.
        progressBar.setMax(5, true);
        progressBar.a(reviveInfo.ah()+reviveInfo.af(), reviveInfo.ag()+reviveInfo.ai()/2, Align.right);

        countdownLabel=LabelFactory.create();
        a(countdownLabel);
        countdownLabel.a(Align.center);
        // Replaced by the first CountdownAction step, which writes the rounded-up seconds.
        countdownLabel.a("9");
        countdownLabel.a(reviveInfo.af()+reviveInfo.ai()/2, reviveInfo.ag()+reviveInfo.ai()/2, Align.center);


        reviveButton=UiFactory.createImage("dialog/goumai.png");
        a(reviveButton);
        reviveButton.a(ah()/2, background.ag()+background.ai()-195, Align.top);
        reviveButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            }

            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                reviveWithCoins();
            }
        }));

        coinLabel=LabelFactory.create();
        a(coinLabel);
        coinLabel.b(0.8f);
        coinLabel.d(Align.left);
        coinLabel.a("");
        coinLabel.a(Align.left);
        coinLabel.a(reviveButton.af()+95, reviveButton.ag()+reviveButton.ai()/2, Align.left);

        freeReviveButton=UiFactory.createImage("dialog/free-anniu.png");
        a(freeReviveButton);
        freeReviveButton.a(ah()/2, reviveButton.ag()-20, Align.top);
        freeReviveButton.a(new ClickToSwitchListener(new ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            }

            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                watchAdToRevive();
            }
        }));

        BuyBananaDialog buyDialog=new BuyBananaDialog();
        a(buyDialog);
        buyDialog.refresh();
    }

    /**
     * countdown is set before the action is attached, because the action reads it on its first
     * step.
     */
    public void startCountdown(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        countdown=5;
        countdownLabel.X();
        countdownLabel.a(new CountdownAction(this));
    }

    /**
     * Shared exit for both the close button and a countdown that has run out.
     */
    final void onTimeout() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        onBack();
    }


    /**
     * Called from onHide. It attaches no action, so startCountdown must run again to restart
     * ticking.
     */
    public void resetCountdown(){
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        countdown=5;
        countdownLabel.X();
    }

    protected void watchAdToRevive() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // Set before the video request, so the countdown pauses while the ad plays.
        // adResultListener clears it.
        isReviving=true;
        AdManager.logVideoClick("LoseDialog");
        AdManager.showVideo("LoseDialog", adResultListener);
    }

    protected void reviveWithCoins() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // The threshold is inclusive. A count of 600 pays and leaves 0, while 599 opens the shop
        // instead.
        if(SaveManager.getSettings().getCount()>=600){
            SaveManager.getSettings().subtract(600);
            SaveManager.saveAll();
            if(callback!=null){
                callback.run();
            }
        }else{

            // The countdown stays frozen while the shop is open. It is not reset, so it resumes
            // from where it paused once the shop hides.
            isReviving=true;
            final ShopDialog shop=new ShopDialog();
            // The shop is added to the dialog currently on top of DialogManager's stack and opened
            // on the Banana category.
            DialogManager.peek().a(shop);
            shop.showCategory(ItemType.Banana);
            shop.setHideListener(new ResultCallback<PopupDialog>() {
                {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                }

                @Override
                public void onResult(PopupDialog actor) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
                    shop.u_();
                    isReviving=false;
                }
            });
        }
    }


    /**
     * Created when the dialog instance is created, before the constructor body runs, so it is
     * ready for any later video request.
     */
    private ResultCallback<Boolean> adResultListener=new ResultCallback<Boolean>() {
        {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        }

        @Override
        public void onResult(Boolean result) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
            // A null or false result means no revive and no log, but isReviving is still cleared
            // so the countdown resumes.
            if(result!=null&&result) {
                if(callback != null) {
                    callback.run();
                }

                AdManager.logWatchVideoDone("LoseDialog");
            }
            isReviving=false;
        }
    };

    @Override
    protected void onShow() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        // With no video available, the free button is hidden and the revive button is shifted down
        // by half the free button's ai(). In both branches the revive button is first placed at
        // the same base, so the offset is always applied from a fixed spot.
        if(!AdManager.isVideoAvailable()){
            freeReviveButton.d(false);
            reviveButton.a(ah()/2, background.ag()+background.ai()-195, Align.top);
            reviveButton.d(0, -freeReviveButton.ai()/2);
            // The coin label is placed after the revive button in each branch because its position
            // is derived from the button's values.
            coinLabel.a(reviveButton.af()+95, reviveButton.ag()+reviveButton.ai()/2, Align.left);
        }else{
            freeReviveButton.d(true);
            reviveButton.a(ah()/2, background.ag()+background.ai()-195, Align.top);
            coinLabel.a(reviveButton.af()+95, reviveButton.ag()+reviveButton.ai()/2, Align.left);
        }

    }

    @Override
    protected void onHide() {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        resetCountdown();
    }
}
