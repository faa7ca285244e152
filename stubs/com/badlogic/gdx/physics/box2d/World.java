/* Stand-in for libGDX's Box2D World: steps the bodies and reports contacts found by overlap of the fixtures' bounds. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Each step moves the bodies, then finds the contacts and reports them to the ContactListener: begin and end once per
 * touching pair, preSolve every step while two solid fixtures touch (the contact is re-enabled first; setEnabled(false)
 * lets the pair pass for that step), postSolve after the collision is resolved. A contact is only made when at least
 * one body is dynamic and the ContactFilter allows it as the two come near; as in Box2D, it then lasts while they stay
 * near without asking the filter again. Sensors report but never push. A solid, enabled contact pushes the dynamic
 * body (or both, by their masses) out along the contact normal and takes away the velocity into the surface, with
 * friction along it (a body on a moving platform is carried). As Box2D's continuous collision, a new solid contact of
 * a dynamic body with a static or kinematic one is reported where the two met (the body moved back along its step). */
public class World {

	/** Fixtures closer than this touch (Box2D's shapes have a skin of about this size). */
	static final float TOUCH_DISTANCE = 0.01f;
	/** Fixtures closer than this are near: a contact exists and the filter's answer is kept. */
	static final float NEAR_DISTANCE = 0.1f;
	/** Overlap still counted as "apart" when telling from which side two fixtures met. */
	static final float SLOP = 0.005f;
	/** Below this approach speed contacts do not bounce, as in Box2D. */
	static final float BOUNCE_THRESHOLD = 1;

	private final Vector2 gravity = new Vector2();
	private final ArrayList<Body> bodies = new ArrayList<Body>();
	private final LinkedHashMap<Long, Contact> contacts = new LinkedHashMap<Long, Contact>();
	private final ArrayList<Body> pendingBodies = new ArrayList<Body>();
	private final ArrayList<Fixture> pendingFixtures = new ArrayList<Fixture>();
	private final ContactImpulse impulse = new ContactImpulse();
	private ContactListener listener;
	private ContactFilter filter;
	private boolean locked;
	private int fixtureIds;
	private int stepCount;

	/** doSleep is accepted; bodies never fall asleep by themselves here. */
	public World (Vector2 gravity, boolean doSleep) {
		this.gravity.set(gravity.x, gravity.y);
	}

	public void setContactListener (ContactListener listener) {
		this.listener = listener;
	}

	public void setContactFilter (ContactFilter filter) {
		this.filter = filter;
	}

	/** Frees the world: its bodies and contacts are gone, and nothing is reported. */
	public void dispose () {
		bodies.clear();
		contacts.clear();
		pendingBodies.clear();
		pendingFixtures.clear();
	}

	/** True during step, i.e. inside the contact callbacks. */
	public boolean isLocked () {
		return locked;
	}

	public Body createBody (a_2 def) {
		Body body = new Body(this, def);
		bodies.add(body);
		return body;
	}

	/** Destroys the body, ending its contacts; during a step this waits for the end of the step. */
	public void destroyBody (Body body) {
		if (body.destroyed || body.world != this) return;
		if (locked) {
			if (!pendingBodies.contains(body)) pendingBodies.add(body);
			return;
		}
		body.destroyed = true;
		destroyContacts(body, null);
		bodies.remove(body);
	}

	void destroyFixture (Fixture fixture) {
		if (!fixture.body.fixtures.contains(fixture)) return;
		if (locked) {
			if (!pendingFixtures.contains(fixture)) pendingFixtures.add(fixture);
			return;
		}
		destroyContacts(fixture.body, fixture);
		fixture.body.fixtures.remove(fixture);
		fixture.body.resetMassData();
	}

	int nextFixtureId () {
		return fixtureIds++;
	}

	/** Removes the contacts of the body (of one of its fixtures, if given), ending those that touch. */
	void destroyContacts (Body body, Fixture fixture) {
		for (Contact contact : new ArrayList<Contact>(contacts.values())) {
			boolean mine = fixture != null ? contact.fixtureA == fixture || contact.fixtureB == fixture
				: contact.fixtureA.body == body || contact.fixtureB.body == body;
			if (mine) destroyContact(contact);
		}
	}

	private void destroyContact (Contact contact) {
		if (contact.destroyed) return;
		contact.destroyed = true;
		contacts.remove(key(contact.fixtureA, contact.fixtureB));
		if (contact.touching && listener != null) listener.b(contact);
		contact.touching = false;
	}

	private static long key (Fixture a, Fixture b) {
		return (long)Math.min(a.id, b.id) << 32 | Math.max(a.id, b.id);
	}

	/** Advances the world by timeStep seconds. Contacts are resolved in one pass for
	 * the velocities and positionIterations passes for the positions. */
	public void step (float timeStep, int velocityIterations, int positionIterations) {
		locked = true;
		try {
			for (Body body : new ArrayList<Body>(bodies))
				body.integrate(timeStep, gravity);
			collide();
			solve(Math.min(positionIterations, 10));
		} finally {
			locked = false;
		}
		for (Fixture fixture : new ArrayList<Fixture>(pendingFixtures))
			destroyFixture(fixture);
		pendingFixtures.clear();
		for (Body body : new ArrayList<Body>(pendingBodies))
			destroyBody(body);
		pendingBodies.clear();
	}

	/** Finds the pairs that are near, makes and ends contacts, and calls begin, end and preSolve. */
	private void collide () {
		int step = ++stepCount;
		ArrayList<Body> list = new ArrayList<Body>(bodies);
		for (int i = 0; i < list.size(); i++) {
			Body a = list.get(i);
			if (!a.active || a.type != BodyDef.BodyType.DynamicBody) continue;
			for (int j = 0; j < list.size(); j++) {
				Body b = list.get(j);
				if (b == a || !b.active || b.type == BodyDef.BodyType.DynamicBody && j < i) continue;
				for (Fixture fa : a.fixtures) {
					for (Fixture fb : b.fixtures) {
						if (separation(fa, fb) >= NEAR_DISTANCE) continue;
						Fixture first = fa.id < fb.id ? fa : fb, second = first == fa ? fb : fa;
						long key = key(first, second);
						Contact contact = contacts.get(key);
						if (contact == null) {
							if (filter != null && !filter.a(first, second)) continue;
							contact = new Contact(first, second);
							contacts.put(key, contact);
						}
						contact.seen = step;
					}
				}
			}
		}
		for (Contact contact : new ArrayList<Contact>(contacts.values())) {
			if (contact.destroyed) continue;
			if (contact.seen != step) {
				destroyContact(contact);
				continue;
			}
			contact.enabled = true;
			boolean wasTouching = contact.touching;
			contact.touching = separation(contact.fixtureA, contact.fixtureB) < TOUCH_DISTANCE;
			if (contact.touching) findNormal(contact);
			if (listener == null) continue;
			// as Box2D's continuous collision: a dynamic body meets a static or kinematic one at the time of impact
			Body rewound = contact.touching && !wasTouching ? rewindToImpact(contact) : null;
			float fullX = rewound == null ? 0 : rewound.position.x, fullY = rewound == null ? 0 : rewound.position.y;
			if (contact.touching && !wasTouching) listener.a(contact);
			if (!contact.touching && wasTouching) listener.b(contact);
			if (contact.touching && !contact.destroyed && !contact.isSensor()) listener.a(contact, contact.manifold);
			// a contact disabled there lets the body make its whole move, as Box2D restores the sweep
			if (rewound != null && (!contact.enabled || contact.destroyed))
				rewound.shift(fullX - rewound.position.x, fullY - rewound.position.y);
		}
	}

	/** Moves the dynamic body of a new solid contact with a static or kinematic body back along this step's move to
	 * where the two met; returns that body, or null if the contact is not such a one. */
	private static Body rewindToImpact (Contact contact) {
		if (contact.isSensor()) return null;
		Fixture fa = contact.fixtureA, fb = contact.fixtureB;
		boolean aMoves = fa.body.type == BodyDef.BodyType.DynamicBody;
		if (aMoves == (fb.body.type == BodyDef.BodyType.DynamicBody)) return null;
		Fixture moving = aMoves ? fa : fb, still = aMoves ? fb : fa;
		Body body = moving.body, other = still.body;
		float dx = (body.position.x - body.prevX) - (other.position.x - other.prevX);
		float dy = (body.position.y - body.prevY) - (other.position.y - other.prevY);
		Vector2 normal = contact.manifold.localNormal;
		float move = normal.x != 0 ? Math.abs(dx) : Math.abs(dy);
		float depth = -separation(moving, still);
		if (move <= 0 || depth <= 0 || depth > move) return null;
		float t = depth / move;
		body.shift(-(body.position.x - body.prevX) * t, -(body.position.y - body.prevY) * t);
		return body;
	}

	/** The distance between the bounds of the two fixtures (negative when they overlap). */
	private static float separation (Fixture a, Fixture b) {
		float sx = Math.max(b.minX - a.maxX, a.minX - b.maxX);
		float sy = Math.max(b.minY - a.maxY, a.minY - b.maxY);
		return Math.max(sx, sy);
	}

	/** Sets the manifold normal, pointing from fixture A to fixture B: along the axis on which the two were apart
	 * before this step's move or, if that does not tell, the axis of least penetration. */
	private static void findNormal (Contact contact) {
		Fixture a = contact.fixtureA, b = contact.fixtureB;
		// A's move relative to B during this step
		float dx = (a.body.position.x - a.body.prevX) - (b.body.position.x - b.body.prevX);
		float dy = (a.body.position.y - a.body.prevY) - (b.body.position.y - b.body.prevY);
		float prevSepX = Math.max(b.minX - (a.maxX - dx), (a.minX - dx) - b.maxX);
		float prevSepY = Math.max(b.minY - (a.maxY - dy), (a.minY - dy) - b.maxY);
		boolean apartX = prevSepX > -SLOP, apartY = prevSepY > -SLOP;
		float towardRight = a.maxX - b.minX, towardLeft = b.maxX - a.minX;
		float towardUp = a.maxY - b.minY, towardDown = b.maxY - a.minY;
		boolean vertical = apartX != apartY ? apartY
			: Math.min(towardUp, towardDown) <= Math.min(towardRight, towardLeft);
		Vector2 normal = contact.manifold.localNormal;
		if (vertical) {
			boolean bAbove = apartY ? (b.minY + b.maxY) / 2 > (a.minY + a.maxY) / 2 - dy : towardUp < towardDown;
			normal.set(0, bAbove ? 1 : -1);
		} else {
			boolean bRight = apartX ? (b.minX + b.maxX) / 2 > (a.minX + a.maxX) / 2 - dx : towardRight < towardLeft;
			normal.set(bRight ? 1 : -1, 0);
		}
	}

	/** Resolves the solid, enabled contacts that touch (positions again for positionIterations - 1 more passes, so that
	 * stacked bodies settle), then calls postSolve for them. */
	private void solve (int positionIterations) {
		ArrayList<Contact> solved = new ArrayList<Contact>();
		for (Contact contact : new ArrayList<Contact>(contacts.values())) {
			if (contact.destroyed || !contact.touching || !contact.enabled || contact.isSensor()) continue;
			if (push(contact)) {
				stop(contact);
				solved.add(contact);
			}
		}
		for (int i = 1; i < positionIterations; i++)
			for (Contact contact : solved)
				push(contact);
		if (listener == null) return;
		for (Contact contact : solved)
			if (!contact.destroyed) listener.a(contact, impulse);
	}

	private static float inverseMass (Body body) {
		return body.type == BodyDef.BodyType.DynamicBody && body.active ? body.invMass : 0;
	}

	/** Pushes the two bodies apart along the normal; false if they do not touch or neither can move. */
	private static boolean push (Contact contact) {
		Fixture fa = contact.fixtureA, fb = contact.fixtureB;
		Body a = fa.body, b = fb.body;
		float invA = inverseMass(a), invB = inverseMass(b), invSum = invA + invB;
		if (invSum == 0 || separation(fa, fb) >= TOUCH_DISTANCE) return false;
		float nx = contact.manifold.localNormal.x, ny = contact.manifold.localNormal.y;
		float depth = nx > 0 ? fa.maxX - fb.minX : nx < 0 ? fb.maxX - fa.minX : ny > 0 ? fa.maxY - fb.minY : fb.maxY - fa.minY;
		if (depth > 0) {
			if (invA > 0) a.shift(-nx * depth * invA / invSum, -ny * depth * invA / invSum);
			if (invB > 0) b.shift(nx * depth * invB / invSum, ny * depth * invB / invSum);
		}
		return true;
	}

	/** Takes away the bodies' velocity into each other (bouncing by the restitution) and applies friction along the
	 * surface; a turning circle's surface moves by angularVelocity times radius, so it rolls. */
	private static void stop (Contact contact) {
		Fixture fa = contact.fixtureA, fb = contact.fixtureB;
		Body a = fa.body, b = fb.body;
		float invA = inverseMass(a), invB = inverseMass(b), invSum = invA + invB;
		float nx = contact.manifold.localNormal.x, ny = contact.manifold.localNormal.y, tx = -ny, ty = nx;
		float vax = a.linearVelocity.x, vay = a.linearVelocity.y, vbx = b.linearVelocity.x, vby = b.linearVelocity.y;
		float vn = (vbx - vax) * nx + (vby - vay) * ny;
		if (vn >= 0) return;
		float restitution = -vn > BOUNCE_THRESHOLD ? Math.max(fa.restitution, fb.restitution) : 0;
		float jn = -(1 + restitution) * vn / invSum;
		float vt = (vbx - vax) * tx + (vby - vay) * ty - b.angularVelocity * fb.radius - a.angularVelocity * fa.radius;
		float maxFriction = (float)Math.sqrt(fa.friction * fb.friction) * jn;
		float jt = Math.max(-maxFriction, Math.min(maxFriction, -vt / invSum));
		if (invA > 0) a.linearVelocity.set(vax - (jn * nx + jt * tx) * invA, vay - (jn * ny + jt * ty) * invA);
		if (invB > 0) b.linearVelocity.set(vbx + (jn * nx + jt * tx) * invB, vby + (jn * ny + jt * ty) * invB);
	}
}
