/*
 * A 65 by 60 collectible that, when collected, appends 1 to GameState.colorBananas and plays a
 * sound; it does nothing to the hero.
 */
package com.badlogic.gdx.fruit;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.BonusItem;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class MushroomActor extends BonusItem {
    Image sprite;

    public MushroomActor(World world, TextureRegion region) {
        super(world, region);
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        sprite = new Image(region);
        addActor(sprite);
        setSize(65, 60);
        sprite.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.center);
    }

    @Override
    protected void onFirstCollect() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        // Each collect adds one element to the list instead of raising a stored total.
        GameState.colorBananas.add(1);
        SoundManager.playSound("mfx/mushroom_appear.mp3");
    }
}
