/*
 * Scene2D action that moves its actor along a gravity parabola from its position at the first act
 * call, and finishes once the actor drops below a floor height. Unlike the arc action, it does not
 * rotate the actor, and it takes its acceleration from the gravity field.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

import coverage.probe.runtime.CoverageProbe;

public class GravityProjectileAction extends Action {

    // 环境中的重力加速度
    private float gravity = 9.8f;

    // 游戏地平线，当控件落到此坐标时，移除
    private float floorY = 0;

    private float velocityX, velocityY;

    private float originX, originY;

    private float elapsed;

    /**
     * 从控件的当前位置以速度vx和vy发射游戏控件，当控件落到地平线上时余虚
     *
     * @param vx
     *            水平初始速度
     * @param vy
     *            垂直初始速度
     * @param floorY
     *            设定的地平线位置
     */
    public GravityProjectileAction(float vx, float vy, float floorY) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        this.velocityX = vx;
        this.velocityY = vy;
        this.floorY = floorY;
    }

    public GravityProjectileAction(float vx, float vy) {
        this(vx, vy, 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    @Override
    public boolean act(float delta) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        if (elapsed == 0) {
            originX = actor.getX();
            originY = actor.getY();
            // A floor of 0 means unset and is replaced by minus the actor's diagonal; for example,
            // a 30x40 actor gets -50.
            if (floorY == 0) {
                double d = actor.getWidth()
                        * actor.getWidth()
                        + actor.getHeight()
                        * actor.getHeight();
                if (d > 0) {
                    floorY = -(float) Math.sqrt(d);
                }
            }
        }
        // Simulated time runs 15 times faster than real time.
        elapsed += 15 * delta;
        // 垂直运动
        float dy = velocityY * elapsed - 0.5f * gravity * elapsed * elapsed;
        float dx = velocityX * elapsed;
        actor.setPosition(dx + originX, dy + originY);
        // floorY is compared with the absolute Y, not with the offset from the origin, so an actor
        // that starts below the floor finishes on its first step.
        if (actor.getY() < floorY) {
            return true;
        }
        return false;
    }
}
