/*
 * A static platform that breaks when the player touches it. The contact handler removes its body,
 * squashes the image, throws bursts of fragment images outward, hides the image, and counts the
 * break for the level and for achievements. reset undoes the visual changes and builds a new body,
 * so the same actor can break again. Fragments are children of this actor and remove themselves
 * once their arc and fade finish.
 */
package com.badlogic.gdx.level.actor;

import coverage.probe.runtime.CoverageProbe;
import com.badlogic.gdx.actions.ArcProjectileAction;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.level2.type.ItemType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.util.Achievements;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.RandomUtil;
import com.badlogic.gdx.utils.Align;

public class MutouLevel extends StaticPlatform {
    Image player;
    public MutouLevel(World world, TextureRegion region) {
        super(world, region);
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        player = new Image(region);
        addActor(player);
        // The actor takes the image's size, which comes from the region, so fragment x positions
        // in spawnMutous span the texture's width.
        setSize(player.getWidth(), player.getHeight());
    }

    @Override
    public void createBody() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        super.createBody();
        // The body is made active once the base class has built it; reset also goes through this
        // method.
        body.setActive(true);
    }

    @Override
    protected void registerContacts() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        // Only contacts with an ElementType.Player element run this handler.
        dispatchers.add(new CollisionDispatcher(ElementType.Player) {
            {
                CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
            }

            @Override
            public void beginContact(Collidable m, Collidable n, Contact contact) {
                CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                // A bottom origin keeps the base of the image in place while it squashes.
                player.setOrigin(Align.bottom);
                // Body removal is the first step of the action, so it runs on a later act rather
                // than inside the contact callback. The sequence then scales to 1.2 wide and 0.9
                // tall over 0.1 s, waits 0.1 s, spawns fragments, and hides the image.
                player.addAction(Actions.sequence(new CallAction() {
                    {
                        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void invoke() {
                        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                        removeBody();
                    }
                },
                Actions.scaleTo(1.2f, 0.9f, 0.1f),
                Actions.delay(0.1f),
                new CallAction() {
                    {
                        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void invoke() {
                        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
                        spawnMutous();
                    }
                },
                Actions.visible(false)
                ));

                //add break count.
                GameState.levelCounts[ItemType.WoodBucker.ordinal()] ++;
                
                // The break is counted at contact time, before the animation has run.
                Achievements.add(Achievements.Goal.DestroyBucket, 1);
            }
        });
    }

    @Override
    public void reset() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        // Restores the scale and visibility the break changed, then builds a new body through
        // createBody, which also activates it.
        player.setScale(1);
        player.setVisible(true);
        createBody();
    }

    final void spawnMutous() {
        CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
        // The bound is a fresh random draw on each pass, not a single count: i = 0 and 1 always
        // pass since every draw is at least 2, and i = 2 passes unless the draw is exactly 2, so
        // this usually gives 3 pieces.
        for (int i = 0; i < RandomUtil.random(2.0f, 3.0f); i++) {
            Image mutous = UiFactory.createImage("gfx/mutou1.png");
            // The random x keeps the piece within the actor's width; this group starts on the
            // bottom edge with a fixed -45 degree tilt.
            mutous.setPosition(RandomUtil.random(0.0f, getWidth() - mutous.getWidth()), 0.0f);
            mutous.setOrigin(Align.center);
            mutous.setRotation(-45.0f);
            addActor(mutous);
            // A piece whose center is right of the actor's midpoint gets a horizontal argument of
            // 0 to 10, otherwise -10 to 0. With width 100, a 20-wide piece at x = 50 has center 60
            // > 50 and goes positive, so the burst spreads out from the middle.
            float _spd_x = mutous.getX() + mutous.getWidth() / 2.0f > getWidth() / 2.0f ?
                RandomUtil.random(0, 10.0f) :
                RandomUtil.random(-10.0f, 0.0f);
            // The arc and a 0.5 s fade run together, and the piece removes itself after both end.
            mutous.addAction(Actions.sequence(
                        Actions.parallel(
                            new ArcProjectileAction(_spd_x, 15, -mutous.getHeight()),
                            Actions.fadeOut(0.5f)),
                        Actions.removeActor()));
        }

        // The bound is again re-drawn each pass, now between 2 and 5: passes 0 to 2 almost always
        // run, and passes 3 and 4 need draws above 3 and 4, so usually 3 to 5 pieces.
        for (int i = 0; i < RandomUtil.random(2.0f, 5.0f); i++) {
            Image mutous = UiFactory.createImage("gfx/mutou2.png");
            // These pieces start at the top edge (actor height minus their own height) with a
            // random rotation.
            mutous.setPosition(RandomUtil.random(0.0f, getWidth() - mutous.getWidth()), getHeight() + 0 - mutous.getHeight());
            mutous.setOrigin(Align.center);
            mutous.setRotation(RandomUtil.random(0.0f, 360.0f));
            addActor(mutous);
            float _spd_x = mutous.getX() + mutous.getWidth() / 2.0f > getWidth() / 2.0f ?
                RandomUtil.random(0, 10.0f) :
                RandomUtil.random(-10.0f, 0.0f);
            mutous.addAction(Actions.sequence(
                        Actions.parallel(
                            new ArcProjectileAction(_spd_x, 15, -mutous.getHeight()),
                            Actions.fadeOut(0.5f)),
                        Actions.removeActor()));
        }

        // Same count rule and top-edge start as the previous loop, with a third image.
        for (int i = 0; i < RandomUtil.random(2.0f, 5.0f); i++) {
            Image mutous = UiFactory.createImage("gfx/mutou3.png");
            mutous.setPosition(RandomUtil.random(0.0f, getWidth() - mutous.getWidth()), getHeight() + 0 - mutous.getHeight());
            mutous.setOrigin(Align.center);
            mutous.setRotation(RandomUtil.random(0.0f, 360.0f));
            addActor(mutous);
            float _spd_x = mutous.getX() + mutous.getWidth() / 2.0f > getWidth() / 2.0f ?
                RandomUtil.random(0, 10.0f) :
                RandomUtil.random(-10.0f, 0.0f);
            mutous.addAction(Actions.sequence(
                        Actions.parallel(
                            new ArcProjectileAction(_spd_x, 15, -mutous.getHeight()),
                            Actions.fadeOut(0.5f)),
                        Actions.removeActor()));
        }
        // One sound per break, played after all fragments are queued.
        SoundManager.playSound("mfx/hit_block.mp3");
    }
}
