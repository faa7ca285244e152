/*
 * A collectible with a pulsing overlay image centered on its sprite; collecting it calls
 * applyMagnet on the current hero when one exists. It changes no counts and plays no sound.
 */
package com.badlogic.gdx.fruit;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.BonusItem;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class CityGlowActor extends BonusItem {
    Image sprite;
    Image glow;

    public CityGlowActor(World world, TextureRegion region) {
        super(world, region);
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        sprite = new Image(region);
        addActor(sprite);
        setSize(75, 70);
        sprite.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.center);
        glow = UiFactory.createImage("gfx/citie-guang.png");
        addActor(glow);
        // The overlay is centered on the sprite's center, in this actor's coordinates.
        glow.setPosition(sprite.getX() + sprite.getWidth() / 2.0f, sprite.getY() + sprite.getHeight() / 2.0f, Align.center);
        // repeat(-1) loops without end: each cycle fades out over 0.25 s and back in over 0.25 s,
        // a half-second pulse.
        glow.addAction(Actions.repeat(-1, Actions.sequence(Actions.fadeOut(0.25f), Actions.fadeIn(0.25f))));
    }

    @Override
    protected void onFirstCollect() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        if (GameState.hero != null) {
            GameState.hero.applyMagnet();
        }
    }
}
