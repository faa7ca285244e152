/*
 * A collectible that, when collected, fans five new BananaActor items out from its own center into
 * a row that steps down to the right. Each one gets its physics body only after it reaches its
 * spot. Their texture is the level loader's tile region at collectItemSlot.
 */
package com.badlogic.gdx.fruit;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.BonusItem;
import com.badlogic.gdx.level2.LevelLoader;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class BananaRowActor extends BonusItem {
    Image sprite;

    public BananaRowActor(World world, TextureRegion region) {
        super(world, region);
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        sprite = new Image(region);
        addActor(sprite);
        setSize(75, 70);
        sprite.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.center);
    }

    @Override
    protected void onFirstCollect() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        TextureRegion region = LevelLoader.getTileRegions().get(LevelLoader.collectItemSlot);
        for (int i = 0; i < 5; i++) {
            BananaActor banana = new BananaActor(world, region);
            getParent().addActor(banana);
            // Both this actor and each banana are 75 wide, so the row starts 105 right of this
            // actor's x and steps 105 per index, while y drops 15 plus 15 per index; i = 4 lands
            // at x + 525, y - 75.
            float destX = getX() + getWidth() + 30.0f + i * (banana.getWidth() + 30.0f);
            float destY = getY() - 15.0f - i * 15;
            banana.setPosition(getX() + getWidth() / 2.0f, getY() + getHeight() / 2.0f, Align.center);
            // Move time grows from 0.2 s to 0.6 s with the index, so the row fills in one by one,
            // and createBody runs only after the move, so each body starts at its destination
            // rather than at the spawn point.
            banana.addAction(Actions.sequence(
                        Actions.moveTo(destX, destY, 0.2f + i * 0.1f),
                        new CallAction(banana) {
                            {
                                CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                            }

                            @Override
                            public void invoke() {
                                CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                                ((BananaActor)target).createBody();
                            }
                        }));
        }
        // One sound plays for the whole row, not one per banana.
        SoundManager.playSound("mfx/banana.mp3");
    }
}
