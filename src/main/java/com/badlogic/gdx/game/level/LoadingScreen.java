package com.badlogic.gdx.game.level;

import com.badlogic.gdx.actions.FieldScanAction;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.music.Sound;
import com.badlogic.gdx.config.ConfigManager;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.game.BaseScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.enemy.IntegrityCheck;
import com.badlogic.gdx.level.config.FlyGiftConfig;
import com.badlogic.gdx.level.config.TargetCountConfig;
import com.badlogic.gdx.level.config.TiledElemConfig;
import com.badlogic.gdx.level.config.TimeConfig;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class LoadingScreen extends BaseScreen
{


    public LoadingScreen()
    {
        soundPaths = new ArrayList<>(Arrays.asList(new String[]{"mfx/btn.mp3", "mfx/dead_block.mp3", "mfx/pipe_enter.mp3", "mfx/eated.mp3", "mfx/snowman.mp3",
                "mfx/gameover.mp3", "mfx/high_score.mp3", "mfx/trampoline_jump.mp3", "mfx/mushroom_appear.mp3",
                "mfx/mushroom_catch.mp3", "mfx/jump.mp3", "mfx/stone_block.mp3", "mfx/hit_block.mp3",
                "mfx/banana.mp3", "mfx/slow.mp3", "mfx/splash.mp3"}));
    }

    final void loadResources()
    {
        if (ResourceManager.resolveFile("PAK/pack.png.atlas").exists())
            ResourceManager.loadAtlas("PAK/pack.png.atlas");
        String s;
        for (Iterator iterator = soundPaths.iterator(); iterator.hasNext(); ResourceManager.getAssetManager().load(s, Sound.class))
            s = (String) iterator.next();

        ConfigManager.useAltLoader = false;
        ConfigManager.load(TiledElemConfig.class, "config/mapElem.txt");
        ConfigManager.load(TargetCountConfig.class, "config/levelConfig.txt");
        ConfigManager.load(FlyGiftConfig.class, "config/looplevelConfig.txt");
        ConfigManager.load(TimeConfig.class, "config/loopLevelSetConfig.txt");
        ClickToSwitchListener.lastClickedDialog = "mfx/btn.mp3";
        GameState.firstRun = true;
        AdManager.enableCreditsGesture();
        AdManager.loadAdData();
        AdManager.prepareAds();
    }


    @Override
    public void build()
    {
        Image background = UiFactory.createBlankImage();
        background.setColor(Color.BACKGROUND);
        addActor(background);

        progressBar = UiFactory.createBlankImage();
        progressBar.setZIndex(12);
        progressBar.setColor(Color.OVERLAY);
        progressBar.setSize(0.0F, 5F);
        addActor(progressBar);


        IntegrityCheck.verifyIntegrity();
        logoImage = UiFactory.createImage("logo.png");
        addActor(logoImage);
        logoImage.setPosition(getWidth() / 2.0F, getHeight() / 2.0F, Align.center);
        logoImage.getColor().a = 0.0F;
        logoImage.addAction(Actions.sequence(
                Actions.delay(0.50F),
                new LoadingDoneAction(this),
                new ProgressUpdater(this),
                new FieldScanAction(),
                Actions.delayRemaining(Math.max(1.0F - elapsedTime, 0.00F)),
                new PreloadFinishAction(this)));
    }

    @Override
    public void dispose()
    {
    }

    Image logoImage;
    Image progressBar;
    float elapsedTime;
    List<String> soundPaths;

}
