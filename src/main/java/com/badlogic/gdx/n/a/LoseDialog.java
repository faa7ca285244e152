/*
 * Builds and runs the popup shown when a level is lost. The constructor lays out a background,
 * three stars, a title, a score row and menu and retry buttons under one root group. show() either
 * plays an interstitial through AdManager.showAd and calls showGameOver from its callback, or
 * calls showGameOver directly. showGameOver then arranges banner ads, button fades and promo icons
 * through playFailAnimation and showLoseDialogLabels, notifies showListener and plays the
 * game-over sound. Both buttons replace the current screen through DialogManager.setScreen after
 * hiding the banner and native ad views.
 */
package com.badlogic.gdx.n.a;

import com.badlogic.gdx.level2.LevelLoader;
import com.badlogic.gdx.u.a.a.a_2;
import com.badlogic.gdx.u.a.b.b_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.v.LabelFactory;
import com.badlogic.gdx.util.RandomUtil;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class LoseDialog extends com.badlogic.gdx.dialog3.PopupDialog {

    e_2 root = new e_2();
    /**
     * The star layout below indexes slots 0 to 2 directly, so it relies on exactly three entries.
     */
    b_2[] stars = new b_2[3];
    e_2 extraTable = new e_2();
    b_2 background;
    b_2 scoreBackground;
    b_2 coinIcon;
    com.badlogic.gdx.u.a.b.c_2 scoreLabel;
    b_2 menuButton;
    b_2 retryButton;


    public LoseDialog() {
        super();

        d(false);
        root.c(false);

        a(createBackground());
        a(root);

        background = UiFactory.createImage("xpic/shenglishibai-di.png");
        root.a(background);
        background.a(ah() / 2.0F, ai() / 2.0F, Align.center);

        for (int i = 0; i < stars.length; i++) {
            stars[i] = UiFactory.createImage("dialog/xingxing2.png");
            root.a(stars[i]);
        }

        // The middle star is placed first because the side stars are positioned from it; its
        // offsets -35 and +15 net to 20 below background.ag() + background.ai().
        stars[1].a(ah() / 2.0F, background.ag() + background.ai() - 35.0F + 15.0F, Align.center);
        stars[0].a(stars[1].af() + 3.0F, stars[1].ag() - 5.0F, Align.bottomRight);
        stars[2].c(stars[1].af() + stars[1].ah(), stars[0].ag());
        // The side stars get the same n value and opposite o values (10 and -10), so the pair
        // mirrors around the middle star.
        stars[0].d(Align.bottom);
        stars[2].d(Align.bottom);
        stars[0].n(0.8F);
        stars[2].n(0.8F);
        stars[0].o(10.0F);
        stars[2].o(-10.0F);

        b_2 title = UiFactory.createImage("dialog/shibai-zi.png");
        root.a(title);
        title.a(ah() / 2.0F, background.ag() + background.ai() - 130.0F, Align.top);

        scoreBackground = UiFactory.createImage("dialog/shuju-di.png");
        root.a(scoreBackground);
        scoreBackground.a(ah() / 2.0F, title.ag() - 25.0F, Align.top);

        coinIcon = LevelLoader.createTileImage(LevelLoader.collectItemSlot);
        root.a(coinIcon);
        // The icon is the same collectItemSlot tile that TargetDialog.createIcon uses for Banana,
        // placed 114 past scoreBackground.af().
        coinIcon.a(scoreBackground.af() + 114.0F, scoreBackground.ag() + scoreBackground.ai() / 2.0F, Align.right);

        scoreLabel = LabelFactory.create();
        root.a(scoreLabel);
        // The count is read once here, so the label shows levelBananas as it was when the dialog
        // was built, not when it is shown.
        scoreLabel.a(String.format("x%d", com.badlogic.gdx.config.GameState.levelBananas.getValue()));
        scoreLabel.a(Align.left);
        scoreLabel.a(coinIcon.af() + coinIcon.ah() + 15.0F, coinIcon.ag() + coinIcon.ai() / 2.0F, Align.left);

        menuButton = UiFactory.createImage("dialog/menu.png");
        root.a(menuButton);
        // Menu ends 15 left of ah()/2 and retry starts 15 right of it, a 30-unit gap; retry reuses
        // menu's ag() so both sit on one row.
        menuButton.a(ah() / 2.0F - 15.0F, background.ag() + 30.0F, Align.bottomRight);
        menuButton.a(new com.badlogic.gdx.o.ClickToSwitchListener(new com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 button) {
                // Both handlers test the retry button's state, not their own, so menu and retry
                // are enabled together.
                if (isActionReady()) {
                    goToMenu();
                }
            }
        }));

        retryButton = UiFactory.createImage("dialog/retry.png");
        root.a(retryButton);
        retryButton.c(ah() / 2.0F + 15.0F, menuButton.ag());
        retryButton.a(new com.badlogic.gdx.o.ClickToSwitchListener(new com.badlogic.gdx.callback.ResultCallback<com.badlogic.gdx.u.a.b_2>() {
            @Override
            public void onResult(com.badlogic.gdx.u.a.b_2 button) {
                if (isActionReady()) {
                    retry();
                }
            }
        }));
    }

    protected boolean isActionReady() {
        return retryButton.ad() && !retryButton.W();
    }

    /**
     * The level is retried by installing a fresh GameLayer, after which the retry is logged for
     * GameState.currentLevel.
     */
    protected void retry() {
        stopGameSounds();
        com.badlogic.gdx.config.DialogManager.setScreen(new com.badlogic.gdx.n.b.GameLayer());
        com.badlogic.gdx.ads2.AdManager.logRetryLevel(com.badlogic.gdx.config.GameState.currentLevel);
    }

    /**
     * The name is kept as it stands, but the helper only hides the banner and native ad views
     * before the screen switches.
     */
    protected void goToMenu() {
        stopGameSounds();
        com.badlogic.gdx.config.DialogManager.setScreen(new com.badlogic.gdx.game.level.LevelSelectScreen());
    }

    @Override
    public boolean onBack() {
        return false;
    }

    /**
     * The order here is layout and animation first, then the listener callback, and only then the
     * music stop and sound.
     */
    private void showGameOver() {
        d(true);
        playFailAnimation();

        if (showListener != null) {
            showListener.onResult(this);
        }

        com.badlogic.gdx.config.SoundManager.stopMusic();
        com.badlogic.gdx.config.SoundManager.playSound("mfx/gameover.mp3");
    }

    private void playFailAnimation() {
        boolean isBannerShow = com.badlogic.gdx.ads2.AdManager.canShowBanner();
        if (isBannerShow) {
            // With a banner, root is shifted by -(background.ah()/2) - 70; for example a
            // background.ah() of 600 gives -370.
            root.h(-background.ah() / 2.0F - 70.0F);
            com.badlogic.gdx.ads3.AdConfig.adViewController.showNativeAdView();
            com.badlogic.gdx.ads3.AdConfig.adViewController.showBannerAdView();
        } else {
            root.h(0.0F);
        }

        boolean canInterstitialShow = com.badlogic.gdx.ads2.AdManager.canShowInterstitial();
        // When an interstitial can show, both buttons start with alpha 0 and run timed chains,
        // menu at 0.4 and retry at 0.45, so they appear staggered.
        if (canInterstitialShow) {
            retryButton.d(false);
            menuButton.d(false);
            retryButton.aq().a = 0.0F;
            menuButton.aq().a = 0.0F;

            menuButton.a(a_2.a(a_2.d(0.4F), a_2.a(true), a_2.c(0.3F)));
            retryButton.a(a_2.a(a_2.d(0.45F), a_2.a(true), a_2.c(0.3F)));

            coinIcon.e(root.aA().b_4);
            coinIcon.d(Align.center);
            // The arc parameters are drawn fresh on every show, so each fail animation differs
            // slightly.
            coinIcon.a(a_2.a(a_2.d(0.3F), new com.badlogic.gdx.actions.ArcProjectileAction(RandomUtil.random(-5.0F, -10.0F), RandomUtil.random(10.0F, 20.0F))));
        } else {
            retryButton.d(true);
            menuButton.d(true);

            coinIcon.e(root.aA().b_4);
            coinIcon.d(Align.center);
            coinIcon.a(a_2.a(a_2.d(0.3F), new com.badlogic.gdx.actions.ArcProjectileAction(RandomUtil.random(-5.0F, -10.0F), RandomUtil.random(10.0F, 20.0F))));
        }

        showLoseDialogLabels();
    }

    private void showLoseDialogLabels() {
        // extraTable is added and placed only while ab() returns null, so repeated shows reuse the
        // same table.
        if (extraTable.ab() == null) {
            a(extraTable);
            extraTable.c(20.0F, ai() / 2.0F);
        }

        // Z() runs on every call, before any promo icon is added.
        extraTable.Z();

        boolean networkReady = com.badlogic.gdx.ads2.AdManager.isConnected();
        if (networkReady) {
            // Each promo icon is optional: a null result leaves its slot out, and the rest sit at
            // 0, 140 and -140 from the table origin.
            com.badlogic.gdx.promo.PromoAds parts = new com.badlogic.gdx.promo.PromoAds("LoseDialog");

            com.badlogic.gdx.u.a.b_2 center = parts.createFirstIcon();
            if (center != null) {
                extraTable.a(center);
                center.a(0.0F, 0.0F, Align.left);
            }

            com.badlogic.gdx.u.a.b_2 upper = parts.createSecondIcon();
            if (upper != null) {
                extraTable.a(upper);
                upper.a(0.0F, 140.0F, Align.left);
            }

            com.badlogic.gdx.u.a.b_2 lower = parts.createThirdIcon();
            if (lower != null) {
                extraTable.a(lower);
                lower.a(0.0F, -140.0F, Align.left);
            }
        }
    }

    private void stopGameSounds() {
        com.badlogic.gdx.ads3.AdConfig.adViewController.hideBannerAdView();
        com.badlogic.gdx.ads3.AdConfig.adViewController.hideNativeAdView();
    }

    @Override
    public void show() {

        // The same "LoseDialog" tag is used for the interstitial here and for the promo icons.
        boolean canInterstitialShow = com.badlogic.gdx.ads2.AdManager.canShowInterstitial();
        if (canInterstitialShow) {
            com.badlogic.gdx.ads2.AdManager.showAd("LoseDialog", new com.badlogic.gdx.callback.AssetValue() {
                @Override
                public void run() {
                    showGameOver();
                }
            });
        } else {
            showGameOver();
        }
    }

    @Override
    protected void onShow() {
    }

    /**
     * Hiding the dialog also hides both ad views, matching what the buttons do before leaving.
     */
    @Override
    protected void onHide() {
        stopGameSounds();
    }

}
