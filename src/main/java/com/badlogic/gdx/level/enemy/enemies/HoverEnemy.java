/*
 * A hovering enemy with speed 0 and gravity scale 0, shown as a looping three-frame animation,
 * with a thin `ground` image stretched from its starting height to its current position.
 * `updateAttack` calls `descend()` once when the `GameState.hero` comparison holds. Each time the
 * movement component resumes, it calls `hover()`, which queues an upward velocity on `mover` and
 * calls `descend()` again once `ag()` passes `baseY`. `createBody` records `baseY` and `lastX` and
 * builds `ground` the first time. `die()` calls `ground.u_()` and clears the field before running
 * the base `die()`.
 */
package com.badlogic.gdx.level.enemy.enemies;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Array;

public class HoverEnemy extends EnemyMonster {

    AnimationActor animation;
    @Override
    protected void updateAttack(float delta){
        // start descending once the stage effect comes within 1000 units
        if(!descending && GameState.hero != null && GameState.hero.af() + 1000 > af()){
            descend();
        }
    }

    @Override
    public void onIdle() {
        die();
    }

    @Override
    public void die(){
        ground.u_();
        // Nulling `ground` after `u_()` means a later `createBody()` sees null and builds a fresh
        // image.
        ground = null;
        super.die();
    }

    public HoverEnemy(World world) {
        super(world);
        // This size is set before `loadFrames()`, so the centering call below reads `ah()/2` and
        // `ai()/2` from it.
        super.a(71, 72);

        loadFrames();
        super.a(animation);
        // `mover` is a separate child `Actor`, so `hover()` and `descend()` can queue their
        // actions on it apart from the animation.
        mover = new com.badlogic.gdx.scenes.scene2d.Actor();
        super.a(mover);
        animation.a(ah() / 2, ai() / 2, Align.center);
        stunned = true;
        movement.setSpeed(0);

        hurtsPlayer = true;
        damage = 1;

        // Every resume from the movement component restarts the rise cycle in `hover()`.
        movement.setResumeListener(new AssetValue() {
            @Override
            public void run() {
                hover();
            }
        });
    }

    com.badlogic.gdx.u.a.b_2 mover;
    protected void hover(){
        mover.X();
        // The sequence runs `velocityAction(0, 0)`, `a_2.d(0.3f)`, then `velocityAction(0, 300)`,
        // and ends with a custom action that returns false until `ag()` exceeds `baseY`.
        mover.a(com.badlogic.gdx.u.a.a.a_2.a(velocityAction(0, 0),
                com.badlogic.gdx.u.a.a.a_2.d(0.3f),
                velocityAction(0, 300),
                new com.badlogic.gdx.u.a.a_2() {
                    @Override
                    public boolean a(float delta) {
                        // rose above the starting height: go back down
                        if(HoverEnemy.this.ag() > baseY) {
                            descend();
                            return true;
                        }
                        return false;
                    }
                }
                ));
    }

    boolean descending;

    public void descend(){
        // The flag is set first so `updateAttack` will not call this again. Unlike `hover()`, this
        // does not call `mover.X()` before queuing velocity 0, `a_2.d(0.3f)`, then (0, -400).
        descending = true;
        mover.a(com.badlogic.gdx.u.a.a.a_2.a(velocityAction(0, 0),
                com.badlogic.gdx.u.a.a.a_2.d(0.3f),
                velocityAction(0, -400)));

    }

    com.badlogic.gdx.u.a.b_2 ground;

    @Override
    public void createBody() {
        // Both values are read before `super.createBody()`. `baseY` is the height that the rise
        // check in `hover()` and the `ground` stretch compare against.
        lastX = af();
        baseY = ag();
        super.createBody();
        physics.setDamping(50);
        physics.stop();
        // With gravity scale 0, gravity does not pull the body, so vertical motion comes only from
        // the queued velocity actions.
        physics.setGravityScale(0);
        // `ground` survives repeated `createBody()` calls until `die()` nulls it.
        if(ground == null) {
            ground = UiFactory.createBlankImage();
            ground.a(4, ai() / 2);
            ground.a(af() + ah() / 2, ai(), Align.top);
            ab().a(ground);
            ground.e(as() - 1);
            // keep the thread stretched between the start height and the current position
            ground.a(new com.badlogic.gdx.u.a.a_2(){
                @Override
                public boolean a(float delta) {
                    // With `ai()` = 72 and `baseY` = 100, when `ag()` is 40, `k` gets 36 + 100 -
                    // 40 = 96 and `i` gets 40 + 36 = 76.
                    ground.k(HoverEnemy.this.ai() / 2 + baseY - HoverEnemy.this.ag());
                    ground.i(HoverEnemy.this.ag() + HoverEnemy.this.ai()/2);
                    // Once this enemy's `ab()` is null, the `ground` image calls `u_()` on itself.
                    if(HoverEnemy.this.ab() == null) {
                        ground.u_();
                    }
                    return false;
                }
            });
        }
    }

    float  baseY;
    private void loadFrames() {

        animation = new AnimationActor();
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Loads `gfx/zhizhu1.png` through `gfx/zhizhu3.png`, played at 0.07 per frame.
        for (int i = 1; i <= 3; ++i) {
            frames.add(UiFactory.getRegion(String.format("gfx/zhizhu%d.png" , i)));
        }
        animation.setFrames(frames, 0.07f);
        animation.setLooping(true);
    }

    float lastX;

}
