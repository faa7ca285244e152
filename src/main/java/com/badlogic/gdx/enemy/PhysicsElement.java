package com.badlogic.gdx.enemy;

import com.badlogic.gdx.callback.Condition;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/** An actor with a Box2D body: the base of the hero, the enemies, the bonuses and the level actives. The body is
 * built in pixels (converted with {@link PhysicsUnits}); a moving body drives the actor, and an actor moved by its
 * actions or by setPosition moves the body. Contacts reported by the world are handed to the registered
 * {@link CollisionDispatcher}s whose types contain the other side's category. */
public class PhysicsElement extends Group implements Collidable {

	/** The world. */
	public final World world;

	/** The body, or null. */
	public Body body;
	/** The main fixture, or null. */
	public Fixture fixture;

	/** The collision category. */
	protected ElementType category;

	/** The contact dispatchers. */
	public final Array<CollisionDispatcher> dispatchers = new Array<CollisionDispatcher>();
	private boolean contactsRegistered;

	/** The Collidables touching this element (begin and every preSolve); subclasses clear it in act. */
	protected final Array<Collidable> contacts = new Array<Collidable>();
	/** The Collidables this element rests on (a resolved contact with the other side below), until they part. */
	private final Array<Collidable> ground = new Array<Collidable>();
	/** The Collidables found below this element by this step's preSolve. */
	private final Array<Collidable> below = new Array<Collidable>();

	/** Density/restitution/velocity/damping/friction helper. */
	public final Physics physics = new Physics();

	/** A spare rectangle for the subclasses that publish their bounds (e.g. as the user data of an extra body). */
	public final Rectangle edgeBounds = new Rectangle();
	/** Where the actor stood when its body was last created. */
	protected float locationX, locationY;

	/** Flags read by the hero and the enemies. */
	public boolean stompable = true, ignoreTerrain, hurtsPlayer, patrols;
	public int damage;
	protected int health;
	/** Passed to the body as its fixed-rotation flag. */
	protected boolean collisionCategory;

	private final Array<Condition> conditions = new Array<Condition>();
	private final Rectangle bounds = new Rectangle();
	private boolean tracking;
	private int state;
	/** The actor position minus the body position (pixels), and the actor position at the last synchronisation. */
	private float offsetX, offsetY, syncedX, syncedY;

	public PhysicsElement(World world) {
		this.world = world;
	}

	// ---- body creation

	/** Creates the body; the subclasses extend this (or {@link #q_()}). Runs q_() once, then registers the
	 * contact dispatchers the first time. */
	public void createBody() {
		locationX = getX();
		locationY = getY();
		q_();
		registerContactsOnce();
	}

	/** The body-shape step of {@link #createBody()}: by default a dynamic box over the actor's bounds, then
	 * {@link #createBodies()}. */
	public void q_() {
		a(getX(), getY(), getWidth(), getHeight());
		createBodies();
	}

	/** Set-up after the default body exists (density, sensors...). */
	public void createBodies() {
	}

	/** A dynamic box body whose lower left corner is (x, y); every size in pixels. Replaces the current body. */
	public void a(float x, float y, float width, float height) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(PhysicsUnits.toMeters(width / 2), PhysicsUnits.toMeters(height / 2));
		buildBody(x + width / 2, y + height / 2, shape);
	}

	/** A dynamic circle body centred on (x, y); every size in pixels. Replaces the current body. */
	public void createCircleBody(float x, float y, float radius) {
		CircleShape shape = new CircleShape();
		shape.setRadius(PhysicsUnits.toMeters(radius));
		buildBody(x, y, shape);
	}

	private void buildBody(float centerX, float centerY, Shape shape) {
		releaseBody();
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(PhysicsUnits.toMeters(centerX), PhysicsUnits.toMeters(centerY));
		Body created = world.createBody(def);
		Fixture main = created.createFixture(shape, 1f);
		main.setUserData(this);
		shape.dispose();
		body = created;
		fixture = main;
		offsetX = getX() - centerX;
		offsetY = getY() - centerY;
		syncedX = getX();
		syncedY = getY();
		state = 0;
		tracking = true;
		registerContactsOnce();
	}

	/** Called once, after the first body is made, to register the contact dispatchers. */
	private void registerContactsOnce() {
		if (contactsRegistered)
			return;
		contactsRegistered = true;
		registerContacts();
	}

	/** Registers the contact dispatchers; runs once, after the first body is made. */
	protected void registerContacts() {
	}

	/** Hook run when the body is removed by one of the removal calls (EnemyMonster marks itself dead). */
	protected void onCreate() {
	}

	// ---- placing

	/** Places the actor in a tile cell of the level (pixels): centred in it unless a subclass says otherwise. */
	public void placeInArea(float x, float y, float width, float height) {
		setPosition(x + width / 2, y + height / 2, Align.center);
	}

	// ---- removal

	/** Removes the body from the world (later, if the world is stepping). */
	public void removeBody() {
		boolean had = currentBody() != null;
		releaseBody();
		if (had)
			onCreate();
	}

	private void releaseBody() {
		Body old = currentBody();
		if (old != null)
			world.destroyBody(old);
		body = null;
		fixture = null;
		contacts.clear();
		ground.clear();
		below.clear();
	}

	private Body currentBody() {
		return body;
	}

	/** The body, or null. */
	public Body getBody() {
		return currentBody();
	}

	// ---- acting

	/** Keeps actor and body together: a moving body moves the actor; an actor moved by setPosition or its actions
	 * moves the body. Then runs the actions and children and checks the removal conditions. */
	@Override
	public void act(float delta) {
		Body current = currentBody();
		if (current != null) {
			if (state != 0 || getX() != syncedX || getY() != syncedY)
				pushToBody(current);
			else if (current.getType() != BodyDef.BodyType.StaticBody)
				pullFromBody(current);
		}
		super.act(delta);
		current = currentBody();
		if (current != null && (getX() != syncedX || getY() != syncedY))
			pushToBody(current);
		for (int i = 0; i < conditions.size; i++) {
			if (conditions.get(i).test()) {
				conditions.clear();
				removeBody();
				u_();
				break;
			}
		}
	}

	private void pushToBody(Body current) {
		current.setTransform(PhysicsUnits.toMeters(getX() - offsetX), PhysicsUnits.toMeters(getY() - offsetY), current.c());
		syncedX = getX();
		syncedY = getY();
		state = 0;
	}

	private void pullFromBody(Body current) {
		Vector2 position = current.getPosition();
		h(PhysicsUnits.fromPhysics(position.x) + offsetX);
		i(PhysicsUnits.fromPhysics(position.y) + offsetY);
		syncedX = getX();
		syncedY = getY();
	}

	/** Removes the element (body and actor) once the condition holds. */
	public void addCondition(Condition condition) {
		conditions.add(condition);
	}

	/** 1: the actor was placed, so the body follows it at the next act; 0: the body drives the actor. */
	public void setState(int state) {
		this.state = state;
	}

	/** Whether the body takes part in the world (an inactive body neither moves nor touches). */
	public boolean isTracking() {
		return tracking;
	}

	public void setTracking(boolean tracking) {
		this.tracking = tracking;
		Body current = currentBody();
		if (current != null)
			current.setActive(tracking);
	}

	/** Forgets the sensed contacts and the ground. */
	public void clearSensors() {
		contacts.clear();
		ground.clear();
	}

	public void setHealth(int health) {
		this.health = health;
	}

	// ---- kinematics (pixels per second)

	public boolean isOnGround() {
		return ground.size > 0;
	}

	public float getVelocityX() {
		Body current = currentBody();
		return current == null ? 0 : PhysicsUnits.fromPhysics(current.getLinearVelocity().x);
	}

	public void setVerticalSpeed(float speed) {
		Body current = currentBody();
		if (current != null)
			current.setLinearVelocity(current.getLinearVelocity().x, PhysicsUnits.toMeters(speed));
	}

	public void setHorizontalSpeed(float speed) {
		Body current = currentBody();
		if (current != null)
			current.setLinearVelocity(PhysicsUnits.toMeters(speed), current.getLinearVelocity().y);
	}

	/** An action that sets the body's gravity scale and ends. */
	public Action gravityScaleAction(final float scale) {
		return new Action() {
			@Override
			public boolean act(float delta) {
				Body current = currentBody();
				if (current != null)
					current.setGravityScale(scale);
				return true;
			}
		};
	}

	/** An action that sets the body's velocity (pixels per second) and ends. */
	public Action velocityAction(final float vx, final float vy) {
		return new Action() {
			@Override
			public boolean act(float delta) {
				Body current = currentBody();
				if (current != null)
					current.setLinearVelocity(PhysicsUnits.toMeters(vx), PhysicsUnits.toMeters(vy));
				return true;
			}
		};
	}

	// ---- Collidable

	/** Bounds of the actor in pixels. */
	@Override
	public Rectangle getPosition() {
		return bounds.set(getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public ElementType getCategory() {
		return category;
	}

	/** Both sides of a pair must agree for their fixtures to collide: {@link #canInteractWith}. */
	@Override
	public boolean shouldCollide(Collidable other) {
		return canInteractWith(other);
	}

	public boolean canInteractWith(Collidable other) {
		return true;
	}

	@Override
	public void beginContact(Collidable other, Contact contact) {
		if (!contacts.contains(other, true))
			contacts.add(other);
		for (int i = 0; i < dispatchers.size; i++) {
			CollisionDispatcher d = dispatchers.get(i);
			if (d.contains(other.getCategory()))
				d.beginContact(this, other, contact);
		}
	}

	@Override
	public void endContact(Collidable other, Contact contact) {
		contacts.removeValue(other, true);
		ground.removeValue(other, true);
		below.removeValue(other, true);
		for (int i = 0; i < dispatchers.size; i++) {
			CollisionDispatcher d = dispatchers.get(i);
			if (d.contains(other.getCategory()))
				d.endContact(this, other, contact);
		}
	}

	@Override
	public void preSolve(Collidable other, Contact contact, Manifold oldManifold) {
		if (!contacts.contains(other, true))
			contacts.add(other);
		// the normal points from fixture A to fixture B
		float ny = oldManifold.getLocalNormal().y;
		boolean otherBelow = contact.b().e() == this ? ny < 0 : ny > 0;
		if (!otherBelow)
			below.removeValue(other, true);
		else if (!below.contains(other, true))
			below.add(other);
		for (int i = 0; i < dispatchers.size; i++) {
			CollisionDispatcher d = dispatchers.get(i);
			if (d.contains(other.getCategory()))
				d.preSolve(this, other, contact, oldManifold);
		}
	}

	/** Called for a contact that was resolved: the other side, if preSolve found it below this one, is ground. */
	@Override
	public void postSolve(Collidable other, Contact contact, ContactImpulse impulse) {
		if (below.contains(other, true) && !ground.contains(other, true))
			ground.add(other);
		for (int i = 0; i < dispatchers.size; i++) {
			CollisionDispatcher d = dispatchers.get(i);
			if (d.contains(other.getCategory()))
				d.postSolve(this, other, contact, impulse);
		}
	}

	/** Density, restitution, velocity, gravity, damping and friction of the body and its main fixture. */
	public class Physics {
		/** density of the main fixture (resetMassData applies it) */
		public void a(float density) {
			Fixture current = currentFixture();
			if (current != null)
				current.setDensity(density);
		}

		/** restitution of the main fixture */
		public void c(float restitution) {
			Fixture current = currentFixture();
			if (current != null)
				current.c(restitution);
		}

		public void setFriction(float friction) {
			Fixture current = currentFixture();
			if (current != null)
				current.b(friction);
		}

		/** Damps the body's turning (the spider's 50 keeps it from spinning; its descents and climbs are velocities
		 * that last). */
		public void setDamping(float damping) {
			Body current = currentBody();
			if (current != null)
				current.setAngularDamping(damping);
		}

		public void stop() {
			Body current = currentBody();
			if (current != null) {
				current.setLinearVelocity(0, 0);
				current.a(0f);
			}
		}

		public void setGravityScale(float scale) {
			Body current = currentBody();
			if (current != null)
				current.setGravityScale(scale);
		}

		/** Whether the world is stepping (bodies cannot be changed then). */
		public boolean isLocked() {
			return world.isLocked();
		}

		public float getVelocityX() {
			return PhysicsElement.this.getVelocityX();
		}

		public void applyImpulseX(float impulse) {
			Body current = currentBody();
			if (current != null) {
				Vector2 position = current.getPosition();
				current.applyLinearImpulse(PhysicsUnits.toMeters(impulse), 0, position.x, position.y, true);
			}
		}

		private Fixture currentFixture() {
			return fixture;
		}
	}
}
