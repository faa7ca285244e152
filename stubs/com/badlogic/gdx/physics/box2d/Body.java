/* Stand-in for libGDX's Box2D Body: position, angle, velocities, gravity scale, mass and fixtures, moved by step. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/** Dynamic bodies get gravity times their gravity scale and angular damping, kinematic ones move by their velocity only,
 * static ones stay. Members are named both ways the files call them. */
public class Body {

	final World world;
	BodyDef.BodyType type;
	final Vector2 position = new Vector2();
	float angle;
	final Vector2 linearVelocity = new Vector2();
	float angularVelocity;
	float gravityScale;
	float angularDamping;
	boolean fixedRotation;
	boolean awake = true;
	boolean active = true;
	boolean destroyed;
	float invMass;
	final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	/** the position at the start of the current step */
	float prevX, prevY;

	Body (World world, a_2 def) {
		this.world = world;
		type = def.bodyType();
		position.set(def.b_4.x, def.b_4.y);
		prevX = position.x;
		prevY = position.y;
		fixedRotation = def.isFixedRotation();
		gravityScale = def.bodyGravityScale();
		resetMassData();
	}

	public Fixture createFixture (FixtureDef def) {
		return createFixture(def.fixtureShape(), 0, def.isSensor);
	}

	public Fixture createFixture (Shape shape, float density) {
		return createFixture(shape, density, false);
	}

	private Fixture createFixture (Shape shape, float density, boolean sensor) {
		Fixture fixture = new Fixture(this, world.nextFixtureId(), shape, density, sensor);
		fixtures.add(fixture);
		fixture.synchronize(position.x, position.y, angle);
		if (density > 0) resetMassData();
		return fixture;
	}

	/** Destroys the fixture, ending its contacts; during a step this waits for the end of the step. */
	public void destroyFixture (Fixture fixture) {
		world.destroyFixture(fixture);
	}

	void synchronize () {
		for (Fixture fixture : fixtures)
			fixture.synchronize(position.x, position.y, angle);
	}

	/** Moves the body by its velocities (and, if dynamic, gravity and damping) for one step. */
	void integrate (float dt, Vector2 gravity) {
		prevX = position.x;
		prevY = position.y;
		if (type == BodyDef.BodyType.StaticBody || !active || !awake) return;
		if (type == BodyDef.BodyType.DynamicBody) {
			float vx = linearVelocity.x + gravity.x * gravityScale * dt;
			float vy = linearVelocity.y + gravity.y * gravityScale * dt;
			linearVelocity.set(vx, vy);
			angularVelocity /= 1 + dt * angularDamping;
		}
		position.set(position.x + linearVelocity.x * dt, position.y + linearVelocity.y * dt);
		angle += angularVelocity * dt;
		synchronize();
	}

	/** Moves the body by (dx, dy) to resolve a collision. */
	void shift (float dx, float dy) {
		position.set(position.x + dx, position.y + dy);
		synchronize();
	}

	/** setType */
	public void a (BodyDef.BodyType type) {
		setType(type);
	}

	/** setType, with the obfuscated BodyType */
	public void a (a_2.a_3 type) {
		setType(BodyDef.BodyType.valueOf(type.name()));
	}

	/** Changes the type; as in Box2D the body's contacts are ended and found again at the next step. */
	public void setType (BodyDef.BodyType type) {
		if (this.type == type) return;
		this.type = type;
		resetMassData();
		if (type == BodyDef.BodyType.StaticBody) {
			linearVelocity.set(0, 0);
			angularVelocity = 0;
		}
		awake = true;
		world.destroyContacts(this, null);
	}

	public BodyDef.BodyType getType () {
		return type;
	}

	/** getPosition */
	public Vector2 b () {
		return position;
	}

	public Vector2 getPosition () {
		return position;
	}

	/** getAngle, in radians */
	public float c () {
		return angle;
	}

	public void setTransform (float x, float y, float angle) {
		position.set(x, y);
		prevX = x;
		prevY = y;
		this.angle = angle;
		synchronize();
	}

	/** setLinearVelocity */
	public void a (float vx, float vy) {
		setLinearVelocity(vx, vy);
	}

	public void setLinearVelocity (float vx, float vy) {
		if (type == BodyDef.BodyType.StaticBody) return;
		if (vx != 0 || vy != 0) awake = true;
		linearVelocity.set(vx, vy);
	}

	public Vector2 getLinearVelocity () {
		return linearVelocity;
	}

	/** setAngularVelocity, in radians per second */
	public void a (float omega) {
		if (type == BodyDef.BodyType.StaticBody) return;
		if (omega != 0) awake = true;
		angularVelocity = omega;
	}

	/** Changes the velocity by impulse / mass; the point is ignored, since bodies are not turned by forces here. */
	public void applyLinearImpulse (float impulseX, float impulseY, float pointX, float pointY, boolean wake) {
		if (type != BodyDef.BodyType.DynamicBody) return;
		if (wake) awake = true;
		if (!awake) return;
		linearVelocity.set(linearVelocity.x + impulseX * invMass, linearVelocity.y + impulseY * invMass);
	}

	public void setAngularDamping (float angularDamping) {
		this.angularDamping = angularDamping;
	}

	/** setGravityScale */
	public void b (float scale) {
		setGravityScale(scale);
	}

	public void setGravityScale (float scale) {
		gravityScale = scale;
	}

	/** setAwake. Bodies never fall asleep by themselves here; an asleep body does not move until woken. */
	public void c (boolean flag) {
		setAwake(flag);
	}

	public void setAwake (boolean flag) {
		awake = flag;
		if (!flag) {
			linearVelocity.set(0, 0);
			angularVelocity = 0;
		}
	}

	/** setFixedRotation */
	public void d (boolean flag) {
		setFixedRotation(flag);
	}

	public void setFixedRotation (boolean flag) {
		fixedRotation = flag;
		if (flag) angularVelocity = 0;
	}

	/** An inactive body neither moves nor touches anything; deactivating ends its contacts. */
	public void setActive (boolean flag) {
		if (active == flag) return;
		active = flag;
		if (flag) {
			prevX = position.x;
			prevY = position.y;
			synchronize();
		} else {
			world.destroyContacts(this, null);
		}
	}

	/** resetMassData: the mass is the sum of density times area of the fixtures (1 if that is 0), as in Box2D. */
	public void e () {
		resetMassData();
	}

	public void resetMassData () {
		if (type != BodyDef.BodyType.DynamicBody) {
			invMass = 0;
			return;
		}
		float mass = 0;
		for (Fixture fixture : fixtures)
			mass += fixture.density * fixture.area;
		invMass = mass > 0 ? 1 / mass : 1;
	}

}
