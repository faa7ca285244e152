package com.badlogic.gdx.game.level;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.config.DialogManager;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SaveManager;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.dialog3.PopupDialog;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.v.UiFactory;

public class StartScreen extends BaseScreen {
    Image b_6;
    Image c;
    Image d;
    Group e;

    @Override
    public void build() {
        // 加载游戏背景
        b_6 = UiFactory.createImage("xpic/zhubeijin.jpg");
        addActor(b_6);
        // 设置背景图片大小为屏幕大小
        b_6.setSize(getWidth(), getHeight());
        // 设置缩放模式为fill，这样图片会自动适应屏幕大小
        b_6.setScaling(Scaling.fill);
        b_6.d(Align.center);

        // 草池
        Group group = UiFactory.createGroup();
        Image group_image1 = UiFactory.createImage("xpic/ludi.png");
        Image group_image2 = new Image(group_image1.getDrawable());
        group.addActor(group_image1);
        group.setSize(group_image1.getWidth(), group_image1.getHeight());
        group.addActor(group_image2);
        group_image2.setX(group_image1.getWidth());
        addActor(group);
        group.c(0, 0);
        group.addAction(repeat(-1, sequence(Actions.b(-group.getWidth(), 0, 5), moveTo(0f, 0f))));

        com.badlogic.gdx.level.AnimationActor animationActor = UiFactory.createAnimation("xpic/zhu%d.png",1,11,0.05f);
        addActor(animationActor);
        animationActor.setPosition(270, group.getHeight()-35, Align.bottom);


        e = new Group();
        addActor(e);
        e.c(false);

        // 添加主要UI元素
        i();
        j();
        com.badlogic.gdx.enemy.IntegrityCheck.verifyIntegrity();
        addAction(UiFactory.createAction(new com.badlogic.gdx.actions.CallAction() {
            @Override
            public void invoke() {
                StartScreen.this.h();
            }
        }));
        //播放主页背景音乐
        SoundManager.playMusic("mfx/monkeyjungle.mp3");
        addAction(new com.badlogic.gdx.actions.FieldScanAction());
        AdManager.tryShowBanner();
    }

    private void i() {
        AdManager.restoreAds();
        if (AdManager.isOnline()) {
            // 在左侧中部及其上下方各放置一个元素
            com.badlogic.gdx.promo.PromoAds rubiksCounter = new com.badlogic.gdx.promo.PromoAds("Home");

            Actor block = rubiksCounter.createFirstIcon();
            if (block!=null) {
                addActor(block);
                block.setPosition(15, getHeight() / 2, Align.left);
            }
            Actor block2 = rubiksCounter.createSecondIcon();
            if (block2!=null) {
                addActor(block2);
                block2.setPosition(15, (getHeight()) / 2 + 140, Align.left);
            }
            Actor block3 = rubiksCounter.createThirdIcon();
            if (block3!=null) {
                addActor(block3);
                block3.setPosition(15, (getHeight()) / 2 - 140, Align.left);
            }

        }
        com.badlogic.gdx.enemy.IntegrityCheck.verifyIntegrity();
    }
//首次进入主页时，根据存档记录决定是否弹出窗口
    protected void h() {
        if (GameState.firstRun) {
            GameState.firstRun = false;
            if (SaveManager.getData().getLevelScore(1) > 0) {
                AdManager.suspendAds();
                com.badlogic.gdx.ads.BannerAd banner = new com.badlogic.gdx.ads.BannerAd("Home");
                banner.setHideListener(f_4);
                addActor(banner);
                banner.show();
            }
        }
    }

    private ResultCallback<PopupDialog> f_4 = new ResultCallback<PopupDialog>() {
        @Override
        public void onResult(PopupDialog data) {
            AdManager.restoreAds();
        }
    };

    private void j() {
        c = UiFactory.createImage("xpic/logo.png");
        e.addActor(c);
        c.setPosition(getWidth() / 2, getHeight() - 20, Align.top);
        // 添加Play按钮
        d = UiFactory.createImage("dialog/play-anniu.png");
        e.addActor(d);
        d.setPosition(getWidth() / 2, getHeight() / 2 - 45, Align.center);
        d.d(0, -10);
        d.addListener(new com.badlogic.gdx.o.ClickToSwitchListener(new ResultCallback<Actor>() {
            @Override
            public void onResult(Actor actor) {
                DialogManager.setScreen(new LevelSelectScreen());
            }
        }));
        d.d(Align.center);
        d.addAction(repeat(-1, sequence(
            scaleTo(0.95f, 0.95f, .4f), scaleTo(1f, 1f, .4f)
        )));

        // 添加音乐开关按钮
        com.badlogic.gdx.t.ToggleButton musicToggleButton = new com.badlogic.gdx.t.ToggleButton(
            UiFactory.createImage("dialog/yinyue-anniu.png"),
            UiFactory.createImage("dialog/yinyue-anniu_guanbi.png"));
        e.addActor(musicToggleButton);
        musicToggleButton.setPosition(getWidth() - 30, getHeight() - 25, Align.topRight);
        // 添加音效开关按钮
        com.badlogic.gdx.t.ToggleButton soundToggleButton = new com.badlogic.gdx.t.ToggleButton(
            UiFactory.createImage("dialog/yinxiao-anniu.png"),
            UiFactory.createImage("dialog/yinxiao-anniu_guanbi.png"));
        e.addActor(soundToggleButton);
        soundToggleButton.setPosition(musicToggleButton.getX() - 15, musicToggleButton.getY(), Align.bottomRight);
        com.badlogic.gdx.enemy.IntegrityCheck.verifyIntegrity();
        System.out.println("isMusicOn:" + SaveManager.getData().musicOn);
        // 从存档中获取音乐和音效的开关状态
        boolean isMusicOn = SaveManager.getData().musicOn;
        boolean isSoundOn = SaveManager.getData().soundOn;
       // 根据初始状态设置按钮
        if (isMusicOn) {
            musicToggleButton.setOn(true);
            SoundManager.setMusicEnabled(true);
        } else {
            musicToggleButton.setOn(false);
            SoundManager.setMusicEnabled(false);
        }
        if (isSoundOn) {
            soundToggleButton.setOn(true);
            SoundManager.setSoundEnabled(true);
        } else {
            soundToggleButton.setOn(false);
            SoundManager.setSoundEnabled(false);
        }

        musicToggleButton.setOnListener(new AssetValue() {
            @Override
            public void run() {
                SaveManager.getData().musicOn = true;
                SoundManager.setMusicEnabled(true);
                SaveManager.saveAll();
            }
        });
        musicToggleButton.setOffListener(new AssetValue() {
            @Override
            public void run() {
                SaveManager.getData().musicOn = false;
                SoundManager.setMusicEnabled(false);
                SaveManager.saveAll();
            }
        });
        soundToggleButton.setOnListener(new AssetValue() {
            @Override
            public void run() {
                SaveManager.getData().soundOn = true;
                SoundManager.setSoundEnabled(true);
                SaveManager.saveAll();
            }
        });
        soundToggleButton.setOffListener(new AssetValue() {
            @Override
            public void run() {
                SaveManager.getData().soundOn = false;
                SoundManager.setSoundEnabled(false);
                SaveManager.saveAll();
            }
        });
    }

    @Override
    protected boolean canCloseSelf() {
        com.badlogic.gdx.ads.HomeScreen dialog = new com.badlogic.gdx.ads.HomeScreen();
        addActor(dialog);
        dialog.show();
        dialog.setHideListener(new ResultCallback<PopupDialog>() {
            @Override
            public void onResult(PopupDialog dialog) {
                AdManager.restoreAds();
            }
        });
        return false;
    }

    @Override
    public void v_() {

    }

}
