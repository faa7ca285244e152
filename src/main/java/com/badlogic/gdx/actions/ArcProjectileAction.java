/*
 * Scene2D action that throws its actor along a parabola from the spot where it stands at the first
 * act call, spinning it as it flies. The action finishes once the actor falls below a floor
 * height. Time is scaled by 15, and the fall uses a fixed coefficient of 4.9, half of 9.8.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

import coverage.probe.runtime.CoverageProbe;

public class ArcProjectileAction extends Action {

    // 游戏地平线，当控件落到此坐标时，移除
    private float floorY = 0;

    private float velocityX, velocityY;

    private float originX, originY;

    private float elapsed;

    private float speed = 1200;

    /**
     * 从控件的当前位置以速度vx和vy发射游戏控件，当控件落到地平线上时余虚
     *
     * @param velocityX
     *            水平初始速度
     * @param velocityY
     *            垂直初始速度
     * @param floorY
     *            设定的地平线位置
     */
    public ArcProjectileAction(float velocityX, float velocityY, float floorY, float speed) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.floorY = floorY;
        this.speed = speed;
    }

    public ArcProjectileAction(float velocityX, float velocityY) {
        this(velocityX, velocityY, 0, 1200);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    public ArcProjectileAction(float vx, float vy, float floorY) {
        this(vx, vy, floorY, 1200);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);
    }

    @Override
    public boolean act(float delta) {
        CoverageProbe.hit(CoverageProbe.enabled() ? 1 : 0);

        // elapsed is zero only before the first positive-delta step, so the origin and the floor
        // are captured once.
        if (elapsed == 0) {
            originX = actor.getX();
            originY = actor.getY();
            // A floor of 0 means unset and is replaced by minus the actor's diagonal; for example,
            // a 30x40 actor gets a floorY of -50. A zero-size actor keeps a floor of 0.
            if (floorY == 0) {
                double d = actor.getWidth() * actor.getWidth()
                        + actor.getHeight() * actor.getHeight();
                if (d > 0) {
                    floorY = -(float) Math.sqrt(d);
                }
            }
        }
        // At delta 0.016, each frame adds 0.24 simulated time units.
        elapsed += 15 * delta;
        // 垂直运动
        float dy = velocityY * elapsed - 4.9f * elapsed * elapsed;
        float dx = velocityX * elapsed;
        actor.setPosition(dx + originX, dy + originY);
        // Spin uses unscaled real time: the default of 1200 means 1200 degrees per second.
        actor.rotateBy(speed * delta);
        if (actor.getY() < floorY) {
            return true;
        }
        return false;
    }
}
