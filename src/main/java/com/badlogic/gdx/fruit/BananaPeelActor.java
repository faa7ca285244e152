/*
 * A 115 by 105 collectible that, when collected, tells the current hero to slip if a hero exists,
 * then throws a copy of a fixed image along a randomized arc and removes it afterwards. It changes
 * no counts and plays no sound.
 */
package com.badlogic.gdx.fruit;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.actions.ArcProjectileAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.BonusItem;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.RandomUtil;
import com.badlogic.gdx.utils.Align;

public class BananaPeelActor extends BonusItem {
    Image sprite;

    public BananaPeelActor(World world, TextureRegion region) {
        super(world, region);
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        sprite = new Image(region);
        addActor(sprite);
        setSize(115, 105);
        sprite.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.center);
    }

    @Override
    protected void onFirstCollect() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        // With no hero the slip is skipped, but the thrown image still plays.
        if (GameState.hero != null) {
            GameState.hero.slipOnPeel();
        }

        Image peel = UiFactory.createImage("gfx/xiangjiaopi.png");
        // The thrown image takes the sprite's size, which comes from the texture region, not the
        // 115 by 105 group size; the arc's last argument then uses that height times -1.5.
        peel.setSize(sprite.getWidth(), sprite.getHeight());
        getParent().addActor(peel);
        peel.setPosition(getX() + getWidth() / 2.0f, getY() + getHeight() / 2.0f, Align.center);
        peel.setOrigin(Align.center);
        peel.addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    new ArcProjectileAction(RandomUtil.random(-10.0f, -40.0f), RandomUtil.random(20.0f, 40.0f), -peel.getHeight() * 1.5f),
                    Actions.removeActor()));
    }
}
