/*
 * A patrolling enemy that walks on its own at speed 100 and turns around when it touches a
 * turn-back sign. Every `cooldownTime` it also applies a counter-impulse to its horizontal
 * velocity while grounded. `a(delta)` runs the cooldown before the base update. `shouldCollide`
 * lets sign contacts through ahead of the base rules, and `registerContacts` adds the dispatcher
 * that reacts to them.
 */
package com.badlogic.gdx.level.enemy.enemies;

import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class TurnBackEnemy extends EnemyMonster {
    public TurnBackEnemy(World world) {
        super(world);
        hurtsPlayer = true;
        patrols = true;
        hasSensors = true;
        stompable = false;
        a(50, 50);
        setHealth(1);
        movement.setSpeed(100);
        movement.setAutoWalk(true);
    }

    /**
     * `cooldown` drops by `delta` each frame. Once it is zero or below, it resets to
     * `cooldownTime` without carrying the overshoot, and the impulse check runs.
     */
    float cooldown = 0.2f, cooldownTime = 0.2f;
    @Override
    public void a(float delta){
        updateTimer(delta);
        super.a(delta);
    }

    protected void updateTimer(float delta){
        if(cooldown > 0){
            cooldown -= delta;
        } else {
            cooldown = cooldownTime;

            // The inner null check is needed because this outer test also passes when `physics` is
            // null.
            if(physics == null || !physics.isLocked()) {
                if(physics != null && physics.getVelocityX() != 0 && movement.isGrounded()) {
                    // The impulse is -10 times the current x velocity: at velocity 100 that is
                    // -1000.
                    physics.applyImpulseX(-physics.getVelocityX()*10);
                }
            }
        }
    }

    @Override
    public boolean shouldCollide(Collidable s){
        // Sign contacts always collide, whatever the base class would decide.
        if(s.getCategory() == ElementType.EnemyMonsterTurnBackSign){
            return true;
        } else {
            return super.shouldCollide(s);
        }
    }

    @Override
    protected void registerContacts() {
        super.registerContacts();
        dispatchers.add(new CollisionDispatcher(ElementType.EnemyMonsterTurnBackSign){
            // signs currently in contact, so each touch turns the enemy only once
            Array<Collidable> touching = new Array<Collidable>();

            @Override
            public void beginContact(Collidable me, Collidable other, Contact contact) {
                // `contains` and `removeValue` compare by identity (true), so two distinct sign
                // objects each trigger their own turn.
                if(!touching.contains(other, true)){
                    turnAround();
                    touching.add(other);
                }
            }

            @Override
            public void endContact(Collidable me, Collidable other, Contact contact) {
                touching.removeValue(other, true);
            }
        });
    }

    @Override
    public void createBody() {
        super.createBody();
        // Friction 0 is applied to the body made by `super.createBody()`.
        physics.setFriction(0);

    }

    @Override
    protected void updateInRange(float delta){
        // `inRange` is forced true on every update, with no distance test.
        inRange = true;

    }

    @Override
    protected void updateAttack(float delta){
        // The attack step does nothing but `checkLanding()`.
        checkLanding();
    }
}
