/*
 * Base enemy built on a physics element: while alive, each act advances its ScrollController
 * movement, decides whether the hero is within aggro range, then runs the AI and, when in range,
 * the attack hook. act refreshes the hero from GameState and clears the contacts collected during
 * the physics step at its end, so contact-reading code such as checkLanding has to run before that
 * clear. Optional left and right sensor fixtures reverse the walk when the leading side meets
 * something, and checkLanding reverses it at ledges. die strips the body and flings the actor off
 * along a gravity arc before removing it.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.GravityProjectileAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.callback.Condition;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.util.PhysicsUnits;

import java.util.Iterator;

public class EnemyMonster extends PhysicsElement {
    protected boolean aiEnabled;
    /**
     * Centre-to-centre distance to the hero, in the same units as getX, within which updateAttack
     * runs; chasing bypasses it.
     */
    protected float aggroRange;
    /**
     * When false, a leading sensor touching another monster calls onHitEnemy instead of turning
     * around.
     */
    protected boolean bounceOffMonsters;
    protected boolean canTurn;
    /**
     * Whether createBodies adds the left and right edge sensor fixtures; sensorWidth and
     * sensorHeight size them.
     */
    protected boolean hasSensors;
    protected float sensorHeight;
    protected float sensorWidth;
    protected boolean awake = true;
    protected boolean chasing;
    protected boolean dead;
    /**
     * Starts true and keeps its last value while no hero is known, so attacks can run before the
     * first distance check.
     */
    protected boolean inRange = true;
    protected Collidable leftSensor;
    /**
     * Refreshed from GameState.hero in every act, so it stays null until a hero exists.
     */
    protected com.badlogic.gdx.c.a.Hero player;
    protected Collidable rightSensor;
    protected boolean stunned;
    protected Vector2 velocity = new Vector2();
    /**
     * Walking direction and enable state, read by updateAi, the sensors, checkLanding and
     * turnAround.
     */
    public ScrollController movement;

    /**
     * Defaults are AI on, aggro range 1500, bouncing off monsters, no sensors and a 2 by 2 sensor
     * size.
     */
    public EnemyMonster(World world) {
        super(world);
        this.aiEnabled = true;
        this.aggroRange = 1500.0f;
        this.bounceOffMonsters = true;
        this.hasSensors = false;
        this.canTurn = true;
        this.sensorWidth = 2.0f;
        this.sensorHeight = 2.0f;
        this.category = ElementType.EnemyMonster;
        this.movement = new ScrollController();
        // true once the monster has dropped far below the level
        addCondition(new Condition() {
            @Override
            public boolean test() {
                return EnemyMonster.this.getY() < -800.0f;
            }
        });
    }

    @Override
    public void setPosition(float x, float y) {
        // Repositioning also puts the element back into state 1.
        super.setPosition(x, y);
        setState(1);
    }

    @Override
    protected void onCreate() {
        // A freshly created monster counts as dead, so act skips movement and AI and other
        // monsters pass through it until setDead(false) is called.
        super.onCreate();
        setDead(true);
    }

    public boolean isDead() {
        return this.dead;
    }

    public void setDead(boolean state) {
        this.dead = state;
    }

    /**
     * Example: the hero's centre 1200 to the right and 900 above this centre gives a distance of
     * 1500, which is within the default aggroRange, so inRange becomes true; 1501 would clear it.
     */
    protected void updateInRange(float delta) {
        if (this.chasing) {
            this.inRange = true;
        } else if (this.player != null) {
            if (Vector2.len(this.player.getX() + this.player.getWidth() / 2.0f - getX() - getWidth() / 2.0f, this.player.getY() + this.player.getHeight() / 2.0f - getY() - getHeight() / 2.0f) <= this.aggroRange) {
                this.inRange = true;
            } else {
                this.inRange = false;
            }
        }
    }

    /**
     * Restarts walking when AI is on but movement was switched off, heading against the current
     * horizontal velocity (negative velocity starts a rightward walk, otherwise leftward); with AI
     * off the direction is cleared. updateAttack runs only while inRange holds.
     */
    protected void updateAi(float delta) {
        if (this.aiEnabled) {
            if (!this.movement.getEnabled()) {
                this.body.c(true);
                this.movement.setEnabled(true);
                if (getVelocityX() < 0.0f) {
                    this.movement.setMovingRight(true);
                } else {
                    this.movement.setMovingLeft(true);
                }
            }
        } else {
            this.movement.clearDirection();
            this.movement.setEnabled(false);
        }
        if (this.inRange) {
            updateAttack(delta);
        }
    }

    /**
     * Empty hook for subclasses, called from updateAi only while the hero is in range.
     */
    protected void updateAttack(float delta) {
    }

    public boolean getStunned() {
        return this.stunned;
    }

    /**
     * Empty hook run by EnemyIdleAction, which scheduleIdle queues.
     */
    public void onIdle() {
    }

    /**
     * Empty hook called when this monster meets another one, either from EnemyContactAction or,
     * with bounceOffMonsters off, from a leading sensor.
     */
    public void onHitEnemy(EnemyMonster brother) {
    }

    /**
     * Ledge check while on the ground: probes a point three eighths of the width ahead of the
     * centre in the walking direction and turns around if no ground contact spans that x. Example:
     * width 64 walking right gives an offset of 32 / 8 * 6 = 24, so px = getX() + 56. It reads
     * this frame's contacts, which act clears at its end.
     */
    public void checkLanding() {
        boolean allowMove = false;
        if (isOnGround() && (this.movement.movingLeft || this.movement.movingRight)) {
            float offset = this.movement.movingLeft ? -getWidth() / 2.0f / 8.0f * 6.0f : getWidth() / 2.0f / 8.0f * 6.0f;
            float px = getX() + getWidth() / 2.0f + offset;
            Iterator<Collidable> iterator = this.contacts.iterator();
            // turn around when no ground lies under the leading edge
            boolean noGroundAhead = true;
            while (true) {
                if (!iterator.hasNext()) {
                    allowMove = noGroundAhead;
                    break;
                }
                Collidable collider = iterator.next();
                if (isGroundType(collider.getCategory())) {
                    if (collider.getCategory() == ElementType.StageAirLandPhysic) {
                        // An air-land contact stops the scan with allowMove still false, so the
                        // monster does not turn while touching one.
                        break;
                    }
                    Rectangle point = collider.getPosition();
                    // Only the horizontal span is tested; a ground contact covering px means the
                    // leading edge still has footing.
                    if (px >= point.x && px <= point.width + point.x) {
                        noGroundAhead = false;
                    }
                }
            }
            if (allowMove) {
                turnAround();
            }
        }
    }

    private boolean isGroundType(ElementType type) {
        return type == ElementType.StageAirLandPhysic || type == ElementType.StagePhysic;
    }

    @Override
    public void createBodies() {
        setBounds(getX(), getY(), getWidth(), getHeight());
        this.physics.a(1.0f);
        this.physics.c(0.0f);
        this.body.d(this.collisionCategory);
        this.body.e();
        // Each sensor is a box with half-width sensorWidth and half-height getHeight() / 2 -
        // sensorHeight, centred on a side edge and raised by sensorHeight. Example: height 64 and
        // sensorHeight 2 give a 60-tall box spanning -28 to 32 around the body centre, so its
        // bottom sits 2 * sensorHeight above -32.
        if (this.hasSensors) {
            this.leftSensor = new Collidable() {
                @Override
                public ElementType getCategory() {
                    return ElementType.OnLandCheckSession;
                }

                @Override
                public Rectangle getPosition() {
                    return new Rectangle();
                }

                @Override
                public boolean shouldCollide(Collidable collider) {
                    // Sensors ignore pickups, enemy bullets, the flag, hint signs, other sensors
                    // and the player, so only the remaining categories can turn the walk around.
                    switch (collider.getCategory()) {
                        case Bonus:
                        case EnemyBullet:
                        case FinishFlag:
                        case HintSign:
                        case OnLandCheckSession:
                        case Player:
                            return false;
                        default:
                            return true;
                    }
                }

                @Override
                public void preSolve(Collidable collider, Contact contact, Manifold oldManifold) {
                    // Only the sensor on the side being walked toward reacts; the trailing one
                    // just has its contact disabled.
                    if (EnemyMonster.this.movement.getMovingLeft()) {
                        if (collider.getCategory() == ElementType.EnemyMonster && !EnemyMonster.this.bounceOffMonsters) {
                            EnemyMonster.this.onHitEnemy((EnemyMonster) collider);
                            // Returning here leaves the contact enabled, whereas the other paths
                            // in this method disable it so the sensor does not push the body.
                            return;
                        }
                        EnemyMonster.this.turnAround();
                    }
                    contact.setEnabled(false);
                }

                @Override
                public void postSolve(Collidable collider, Contact contact, ContactImpulse impulse) {
                }

                @Override
                public void beginContact(Collidable collider, Contact contact) {
                }

                @Override
                public void endContact(Collidable collider, Contact contact) {
                }
            };
            this.rightSensor = new Collidable() {
                @Override
                public ElementType getCategory() {
                    return ElementType.OnLandCheckSession;
                }

                @Override
                public Rectangle getPosition() {
                    return new Rectangle();
                }

                @Override
                public boolean shouldCollide(Collidable collider) {
                    switch (collider.getCategory()) {
                        case Bonus:
                        case EnemyBullet:
                        case FinishFlag:
                        case HintSign:
                        case OnLandCheckSession:
                        case Player:
                            return false;
                        default:
                            return true;
                    }
                }

                @Override
                public void preSolve(Collidable collider, Contact contact, Manifold oldManifold) {
                    // Mirror of the left sensor, reacting only while walking right.
                    if (EnemyMonster.this.movement.getMovingRight()) {
                        if (collider.getCategory() == ElementType.EnemyMonster && !EnemyMonster.this.bounceOffMonsters) {
                            EnemyMonster.this.onHitEnemy((EnemyMonster) collider);
                            return;
                        }
                        EnemyMonster.this.turnAround();
                    }
                    contact.setEnabled(false);
                }

                @Override
                public void postSolve(Collidable collider, Contact contact, ContactImpulse impulse) {
                }

                @Override
                public void beginContact(Collidable collider, Contact contact) {
                }

                @Override
                public void endContact(Collidable collider, Contact contact) {
                }
            };
            // One FixtureDef and shape serve both sensors: createFixture copies the shape, so it
            // can be reshaped for the right side and disposed afterwards.
            FixtureDef fixture = new FixtureDef();
            PolygonShape shape = new PolygonShape();
            fixture.shape = shape;
            shape.setAsBox(PhysicsUnits.toMeters(this.sensorWidth), PhysicsUnits.toMeters((getHeight() / 2.0f) - this.sensorHeight), new Vector2(PhysicsUnits.toMeters(-getWidth() / 2.0f), PhysicsUnits.toMeters(this.sensorHeight)), 0.0f);
            this.body.createFixture(fixture).setUserData(this.leftSensor);
            shape.setAsBox(PhysicsUnits.toMeters(this.sensorWidth), PhysicsUnits.toMeters((getHeight() / 2.0f) - this.sensorHeight), new Vector2(PhysicsUnits.toMeters(getWidth() / 2.0f), PhysicsUnits.toMeters(this.sensorHeight)), 0.0f);
            this.body.createFixture(fixture).setUserData(this.rightSensor);
            shape.dispose();
        }
    }

    @Override
    public boolean shouldCollide(Collidable collider) {
        // Dead monsters pass through other monsters; live ones collide with monsters, the player,
        // sensors and both stage types, and every other category is ignored.
        switch (collider.getCategory()) {
            case EnemyMonster:
                if (this.dead) {
                    return false;
                }
                return true;
            case Player:
            case OnLandCheckSession:
            case StageAirLandPhysic:
            case StagePhysic:
                return true;
            default:
                return false;
        }
    }

    /**
     * Launches away from the hero: +15 when there is no hero or the hero is at or left of this x,
     * -15 otherwise. The body is removed and the actor detached from its grandparent before the
     * arc is queued, and removeActor ends the sequence.
     */
    public void die() {
        float launchXForce;
        this.dead = true;
        this.movement.reset();
        clearSensors();
        setVerticalSpeed(-1.0f);
        if (this.player == null || this.player.getX() <= getX()) {
            launchXForce = 15.0f;
        } else {
            launchXForce = -15.0f;
        }
        removeBody();
        // Both parents are null-checked because the actor may not sit two levels deep.
        if (!(getParent() == null || getParent().getParent() == null)) {
            getParent().getParent().removeActor(this);
        }
        addAction(Actions.sequence(new GravityProjectileAction(launchXForce, 40.0f, -100.0f), Actions.removeActor()));
    }

    /**
     * The hero is refreshed before updateInRange reads it, and contacts are cleared last so the
     * next physics step starts with an empty list.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        this.player = GameState.hero;
        if (this.player != null) {
            float dist = Math.abs(getX() - this.player.getX());
            // Tracking is switched on whenever it is off, and switched off only while it is on and
            // the hero is more than a display width away horizontally.
            if (!isTracking() || dist <= com.badlogic.gdx.v.Display.width) {
                if (!isTracking()) {
                    setTracking(true);
                }
            } else {
                setTracking(false);
            }
        }
        if (!this.dead) {
            updateMovement(delta);
            updateInRange(delta);
            updateAi(delta);
        }
        this.contacts.clear();
    }

    /**
     * Drives the ScrollController only while AI is enabled.
     */
    protected void updateMovement(float delta) {
        if (this.aiEnabled) {
            this.movement.start(this, delta);
        }
    }

    /**
     * Queues the idle action only when no action is pending, so repeated calls never stack and any
     * running action blocks it.
     */
    public void scheduleIdle() {
        if (getActions().size == 0) {
            addAction(new EnemyIdleAction(this));
        }
    }

    /** Stomped: dies at the next act, outside the world step. */
    public void scheduleDeath() {
        // Same empty-queue guard as scheduleIdle; while any action is pending, such as the death
        // arc queued by die, further calls do nothing.
        if (getActions().size == 0) {
            addAction(new EnemyDeathAction(this));
        }
    }

    /** Killed at once, e.g. by an invincible hero. */
    public void kill() {
        this.dead = true;
        die();
    }

    /**
     * Flips the walk direction, then sets a unit horizontal speed picked from the new direction
     * flag.
     */
    public void turnAround() {
        if (this.movement != null) {
            this.movement.toggleDirection();
        }
        setHorizontalSpeed(this.movement.getMovingLeft() ? 1.0f : -1.0f);
    }

    /**
     * Does nothing until act has seen a hero.
     */
    public void hitPlayer() {
        if (this.player != null) {
            this.player.takeHit();
        }
    }

    /**
     * Awake only while alive and the awake flag is set.
     */
    public boolean isAwake() {
        if (!this.dead && this.awake) {
            return true;
        }
        return false;
    }

    @Override
    protected void registerContacts() {
        super.registerContacts();
        this.dispatchers.add(new EnemyContactAction(this, ElementType.EnemyMonster));
    }
}
