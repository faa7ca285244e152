/*
 * A floating sensor enemy that reacts only to the player: its body is dynamic but has zero
 * gravity, and once the hero comes near from its left it plays a one-time fly-off built from
 * scene2d move actions. createBody stores the spawn point each time a body is built. respawn
 * depends on that: it moves back to the saved point before rebuilding, so a respawned bird can be
 * set off again.
 */
package com.badlogic.gdx.enemies;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Array;
import coverage.runtime.probe.CoverageProbe;

public class Bird extends EnemyMonster {

    com.badlogic.gdx.level.AnimationActor animation;

    public Bird(World world) {
        super(world);
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        setSize(64, 64);

        // Seven frames, 0.08 s each and looped, give one 0.56 s wing cycle.
        Array<TextureRegion> keyFrames = new Array<TextureRegion>();
        for (int i = 1; i <= 7; ++i) {
            keyFrames.add(UiFactory.getRegion(String.format("gfx/niao%d.png", new Object[]{i})));
        }

        animation = new com.badlogic.gdx.level.AnimationActor();
        animation.setFrames(keyFrames, 0.08f);
        animation.setLooping(true);
        addActor(animation);
        // 1 = centered alignment
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        stunned = false;
        aiEnabled = false;
    }

    @Override
    public void createBody() {
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        // The point is saved before super.createBody runs, so it matches the position the body is
        // built at.
        savedX = getX();
        savedY = getY();

        super.createBody();

        body.setType(BodyDef.BodyType.DynamicBody);
        body.setGravityScale(0);

        fixture.setSensor(true);

        stompable = false;
        ignoreTerrain = true;
    }

    float savedX;
    float savedY;

    /**
     * Set by flyAway and cleared only by respawn, so the fly-off runs at most once per life.
     */
    boolean triggered;

    @Override
    public boolean shouldCollide(Collidable collidable) {
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        // Every category other than Player falls out of the switch and gets false.
        switch (collidable.getCategory()) {
            case Player:
                return true;
        }
        return false;
    }

    @Override
    protected void updateAttack(float delta) {
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        // Fires when the hero's right edge is within 432 units left of the bird while his left
        // edge is still left of the bird's x; a bird at x=1000 reacts once that right edge passes
        // 568.
        if (triggered == false
                && GameState.hero != null
                && GameState.hero.getX() + GameState.hero.getWidth()
                > getX() - 432
                && GameState.hero.getX() < getX()) {
            flyAway();
        }
    }

    private void flyAway() {
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        triggered = true;

        // The bird goes 192 left and 192 down in 0.32 s, then 288 more to the left in 0.48 s: 480
        // left and 192 down in 0.8 s.
        addAction(
                Actions.sequence(
                        Actions.moveBy(-192, -192, 0.32f),
                        Actions.moveBy(-288, 0, 0.48f)
                )
        );
    }

    public void respawn() {
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        triggered = false;
        // Cancels a fly-off that is still running, so it cannot carry the bird away from the
        // restored spot.
        clearActions();

        setPosition(savedX, savedY);

        createBody();
    }

    @Override
    public void die() {
        CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
        animation.setPlaying(false);

        super.die();
    }
}
