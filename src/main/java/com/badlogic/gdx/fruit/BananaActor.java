/*
 * A collectible item that, when collected, adds one or two to the level's banana tally and
 * history, plays a sound, and throws a separate image along a randomized arc that then removes
 * itself. Each frame, act shows an extra tilted copy of the sprite only while
 * GameState.doubleBananas is true, so the copy and the doubled score both follow the same flag.
 */
package com.badlogic.gdx.fruit;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.actions.ArcProjectileAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.BonusItem;
import com.badlogic.gdx.level2.type.ItemType;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.RandomUtil;
import com.badlogic.gdx.utils.Align;

public class BananaActor extends BonusItem {
    Image sprite;
    Image highlight;

    public BananaActor(World world, TextureRegion region) {
        super(world, region);
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        sprite = new Image(region);
        addActor(sprite);
        // Size is set before the sprite is centered because centering reads it: a 75 by 70 group
        // puts the sprite's center at (37.5, 35).
        setSize(75, 70);
        sprite.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.center);
        // The highlight reuses the sprite's drawable, shifted 2 right and 2 down and rotated -15
        // degrees about its top-right corner; z-index 0 puts it behind the sprite, and it stays
        // hidden until act sees the flag set.
        highlight = new Image(sprite.getDrawable());
        addActor(highlight);
        highlight.setPosition(sprite.getX() + 2.0f, sprite.getY() - 2.0f);
        highlight.setOrigin(Align.topRight);
        highlight.setRotation(-15);
        highlight.setZIndex(0);
        highlight.setVisible(false);
    }

    @Override
    public void act(float delta) {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        super.act(delta);
        // Visibility is changed only when it differs from the flag, so setVisible runs just on
        // frames where the flag has changed.
        if (GameState.doubleBananas != highlight.isVisible()) {
            highlight.setVisible(GameState.doubleBananas);
        }
    }

    @Override
    protected void onFirstCollect() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        Image peel = UiFactory.createImage("gfx/xiangjiaopi.png");
        getParent().addActor(peel);
        // The image goes to the parent, so its position is given in parent coordinates, at this
        // actor's center.
        peel.setPosition(getX() + getWidth() / 2.0f, getY() + getHeight() / 2.0f, Align.center);
        peel.setOrigin(Align.center);
        // After a 0.1 s pause the image follows an arc with random first arguments (-10 to -40 and
        // 20 to 40), then removes itself.
        peel.addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    new ArcProjectileAction(RandomUtil.random(-10.0f, -40.0f), RandomUtil.random(20.0f, 40.0f), -peel.getHeight() * 1.5f),
                    Actions.removeActor()));

        // The flag is read at collect time: 2 while doubling is on, else 1, and the same value
        // goes to both the per-item count and the levelBananas list.
        int scorePoint = GameState.doubleBananas ? 2 : 1;
        //add collect count.
        GameState.levelCounts[ItemType.Banana.ordinal()] += scorePoint;
        GameState.levelBananas.add(scorePoint);

        SoundManager.playSound("mfx/banana.mp3");
    }
}
