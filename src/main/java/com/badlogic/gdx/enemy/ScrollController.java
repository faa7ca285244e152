/*
 * Steers a physics body each step through three states: idle, snapping (rising) and paused
 * (falling). start binds a body, then calls update, which rebuilds the horizontal velocity from
 * the direction flags and changes state from the vertical displacement since the last call and
 * from ground contact. Every state change goes through beginSnap, pauseMovement or resumeMovement,
 * and each of these fires its optional listener. advance starts a snap up to repeatLimit times,
 * and the count clears on landing.
 */
package com.badlogic.gdx.enemy;

import tools.coverage.runtime.CoverageProbe;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.util.PhysicsUnits;

public class ScrollController {
    boolean movingLeft;
    boolean movingRight;
    boolean snapping;
    boolean snapStarted;
    boolean paused;
    float targetX;
    float targetY;
    boolean stopped;
    /**
     * Y of the target at the end of the last update, or when a new body is bound; update compares
     * against it to tell rising from falling.
     */
    float lastPosition;
    AssetValue startListener;
    AssetValue pauseListener;
    AssetValue resumeListener;
    PhysicsElement target;
    /**
     * advance only snaps while repeatCount < repeatLimit, so with a limit of 1 a second advance is
     * ignored until resumeMovement or reset zeroes the count.
     */
    int repeatLimit = 1;
    int repeatCount = 0;
    boolean idle = true;
    boolean enabled = true;
    float speed = 400; //Unit converter provides translation
    /**
     * Vertical speed, in display units, applied on the first update after advance.
     */
    float maxVelocity = 800;
    /**
     * Base horizontal velocity: moving right with speed 400 and origin 50 gives targetX 450.
     */
    float origin = 0;
    /**
     * When false, update discards the body's current horizontal velocity in favour of origin
     * before applying direction.
     */
    boolean offsetEnabled = false;

    public ScrollController() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
    }

    public boolean getEnabled() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return enabled;
    }

    public void setEnabled(boolean state) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        enabled = state;
    }

    /** The rise (snap) listener: fired when the target starts moving up. */
    public void setStartListener(AssetValue c) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        startListener = c;
    }

    /** The fall (pause) listener: fired when the target leaves the ground without rising. */
    public void setPauseListener(AssetValue c) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        pauseListener = c;
    }

    /** The landing (resume) listener: fired when the target is back on the ground. */
    public void setResumeListener(AssetValue c) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        resumeListener = c;
    }

    /** Walking on its own: towards the left (the way the hero comes from), or standing. */
    public void setAutoWalk(boolean walk) {
        // false clears both flags, so the target stands rather than turning right.
        if (walk)
            setDirection(true);
        else
            clearDirection();
    }

    /** Whether the target (set by {@link #start}) stands on something. */
    public boolean isGrounded() {
        return target != null && target.isOnGround();
    }

    public void toggleDirection() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Only flips an existing direction; standing stays standing, and two set flags both become
        // false.
        if (movingLeft || movingRight) {
            movingLeft = !movingLeft;
            movingRight = !movingRight;
        }

    }

    public void start(PhysicsElement body, float delta) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // While disabled, neither the bound body nor its velocity is touched.
        if (enabled) {
            // Reset only for a different body, so displacement stays continuous across calls with
            // the same body.
            if (target != body) lastPosition = body.getY();
            target = body;
            update(delta);
        }
    }

    public void pauseMovement() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Guards against firing the pause listener again on every airborne frame.
        if (!paused) {
            idle = false;
            snapping = false;
            paused = true;
            if (pauseListener != null)
                pauseListener.run();
        }
    }

    public void beginSnap() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        snapping = true;
        // Marks the snap as already launched, so update won't apply maxVelocity unless advance
        // clears this flag.
        snapStarted = true;
        paused = false;
        idle = false;
        if (startListener != null)
            startListener.run();
    }


    public void resumeMovement() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Only leaving a non-idle state counts as landing, so repeated grounded calls fire
        // nothing.
        if (!idle) {
            idle = true;
            paused = false;
            snapping = false;
            repeatCount = 0;
            if (resumeListener != null)
                resumeListener.run();
        }
    }

    public void update(float delta) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        if (target == null || target.getBody() == null) return;
        // Holds the body still and skips state changes and the lastPosition update.
        if (stopped) {
            target.body.setLinearVelocity(0, 0);
            return;
        }
        // Displacement truncated toward zero, so a rise of 0.8 units reads as 0 and counts as not
        // rising.
        final int xyz = ((int) PhysicsUnits.fromPhysics(target.getY() - lastPosition));
        // A sleeping Box2D body is not simulated, so it is woken before its velocity is set.
        target.body.setAwake(true);
        /**
         *TargetX allows and controls l <-> R movement
         */
        targetX = PhysicsUnits.fromPhysics(target.getBody().getLinearVelocity().x);
        // targetY keeps the current vertical velocity unless a snap launch overrides it, so
        // gravity keeps acting.
        targetY = PhysicsUnits.fromPhysics(target.getBody().getLinearVelocity().y);
        if (!offsetEnabled) {
            targetX = origin;
        }
        // With both or neither flag set, targetX stays as computed above unless idle forces it to
        // origin.
        if (movingLeft && !movingRight) {
            targetX = -speed + origin;
        } else if (movingRight && !movingLeft) {
            targetX = speed + origin;
        } else if (idle) {
            targetX = origin;
        }
        // The first update after advance launches upward; later ones pause once the body stops
        // climbing.
        if (snapping) {
            if (!snapStarted) {
                targetY = maxVelocity;
                snapStarted = true;
            } else {
                if (xyz <= 0)
                    pauseMovement();
            }
        } else if (paused) {
            if (target.isOnGround())
                resumeMovement();
            else if (xyz > 0) {
                beginSnap();
            }

        } else if (idle) {
            if (!target.isOnGround()) {
                if (xyz > 0)
                    beginSnap();
                else
                    pauseMovement();
            }

        } else {
            System.out.println("MOVE STATUS ERROR!!.");
        }
        lastPosition = target.getY();
        // While idle, velocity is written only when targetX differs from the body's x velocity; in
        // other states it is always written, converted back to meters.
        if (targetX != target.body.getLinearVelocity().x || !idle)
            target.body.setLinearVelocity(PhysicsUnits.toMeters(targetX), PhysicsUnits.toMeters(targetY));
    }

    public void advance() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        if (repeatCount < repeatLimit) {
            beginSnap();
            repeatCount++;
            // Cleared after beginSnap so the next update applies maxVelocity.
            snapStarted = false;
        }
    }

    public boolean getMovingLeft() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return movingLeft;
    }

    public void setDirection(boolean direction) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        movingLeft = direction;
        // Always sets exactly one direction; use clearDirection to stand.
        movingRight = !direction;
    }

    public void setMovingLeft(boolean direction) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Can leave both flags true, which update treats as no direction.
        movingLeft = direction;
    }

    public boolean getMovingRight() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return movingRight;
    }

    public void setMovingRight(boolean direction) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        movingRight = direction;
    }

    public int getRepeatLimit() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return repeatLimit;
    }

    public void setRepeatLimit(int limit) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        repeatLimit = limit;
    }

    public void setRepeatCount(int limit) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        // Setting this to repeatLimit blocks advance until landing.
        repeatCount = limit;
    }

    public boolean isSnapping() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return snapping;
    }

    public boolean isPaused() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return paused;
    }

    public boolean isIdle() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        return idle;
    }

    public void setSpeed(float speed) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.speed = speed;
    }

    public void setMaxVelocity(float velocityCAP) {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        this.maxVelocity = velocityCAP;
    }

    /**
     * Leaves the target, lastPosition, snapStarted, stopped and enabled unchanged.
     */
    public void reset() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        movingLeft = false;
        movingRight = false;
        paused = false;
        snapping = false;
        idle = true;
        repeatCount = 0;
    }

    public void clearDirection() {
        CoverageProbe.hit(CoverageProbe.isActive() ? 1 : 0);
        movingLeft = false;
        movingRight = false;
    }
}
