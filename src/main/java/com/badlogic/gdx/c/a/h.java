package com.badlogic.gdx.c.a;

import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.level.actor.SwingBall;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.SoundPaths;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.k;

/**
 * The hero (enemy.Hero): a monkey that runs right by itself. Touches make it jump (a second time in the air); held,
 * it glides down. Water drowns it, slow-down zones halve its speed, bonuses are collected on contact, enemies are
 * stomped from above or hurt it, one-way platforms are passed from below. Magnet and shield are timed power-ups.
 * When a death animation ends, {@link #ac} (set by the game screen) runs.
 */
public class h extends PhysicsElement {

	/** PlayerState */
	public enum b_2 {
		runing, jumping, falling, gliding, onBigLeaf, deadAnimation, stopedBySpiderNet
	}

	public enum DeathState {
		dead_stopped, dead_tumble
	}

	/** Run speed, px/s. */
	static final float RUN_SPEED = 400f;
	/** Take-off speed of the first and the second jump, px/s. */
	static final float JUMP_SPEED = 1150f, DOUBLE_JUMP_SPEED = 1000f;
	/** Take-off speed of the spin jump (swipe up), px/s. */
	static final float DASH_SPEED = 1300f;
	/** Fastest fall while gliding, px/s, and the gravity scale then. */
	static final float GLIDE_SPEED = 120f, GLIDE_GRAVITY = 0.15f;
	/** Time the hero may still jump after running off an edge, s. */
	static final float COYOTE_TIME = 0.08f;
	/** Time the hero flies at the swing's speed, s. */
	static final float SWING_TIME = 0.8f;
	static final float MAGNET_TIME = 10f, SHIELD_TIME = 10f, REVIVE_SAFE_TIME = 2f;
	static final float WIDTH = 70f, HEIGHT = 95f;

	/** state */
	b_2 a = b_2.falling;
	public DeathState deathState;
	/** dead */
	boolean W;
	/** drowned */
	boolean m;
	/** spinning (spin jump): smashes boulders and obstacles */
	boolean S;
	/** time since the hero last landed or left the ground */
	float aa;
	/** run when a death animation is over */
	public AssetValue ac;
	/** one-way platforms passed through (contacts disabled) */
	Array<Collidable> af = new Array<Collidable>();
	/** platforms being passed through */
	int ag;
	/** base run speed, px/s */
	float j_3 = RUN_SPEED;
	/** gravity scale of the body when not gliding */
	float T = 1f;
	/** hits taken by the shield; the shield glow shakes at each */
	int o;
	/** run controller */
	final RunControl h_4 = new RunControl();
	/** the sprite */
	final AnimationActor l;
	final com.badlogic.gdx.u.a.b.b_2 magnetGlow, shieldGlow;
	final JumpControl jumpControl = new JumpControl();
	final Array<Collidable> floors = new Array<Collidable>();
	boolean airborne, landing;
	float magnetTime, shieldTime, safeTime;

	public boolean active = true, dying, frozen;
	/** gravity scale of a tumbling dead body */
	public float bodyFactor = 1.5f;

	final Array<TextureRegion> runFrames = frames(1, 11), jumpFrames = frames(2, 4), fallFrames = frames(5, 6),
			glideFrames = frames(7, 8), deadFrames = frames(9, 11);

	public h(World world) {
		super(world);
		category = ElementType.Player;
		a(WIDTH, HEIGHT);

		magnetGlow = k.b("gfx/citie-guang.png");
		a(magnetGlow);
		magnetGlow.a(WIDTH / 2, HEIGHT / 2, 1);
		magnetGlow.d(false);

		l = new AnimationActor();
		l.setFrames(runFrames, 0.05f);
		l.a(WIDTH, HEIGHT);
		k.b(l);
		a(l);

		shieldGlow = k.b("gfx/dunpai-guang.png");
		a(shieldGlow);
		shieldGlow.a(WIDTH / 2, HEIGHT / 2, 1);
		shieldGlow.d(false);
		a(new HClosure14(this, shieldGlow));

		if (SoundPaths.debugMode) {
			com.badlogic.gdx.u.a.b.c_2 label = com.badlogic.gdx.v.g.a("igCount:0");
			a(label);
			label.a(new HClosure16(this, label));
		}
	}

	static Array<TextureRegion> frames(int from, int to) {
		Array<TextureRegion> frames = new Array<TextureRegion>();
		for (int i = from; i <= to; i++)
			frames.add(k.a(String.format("xpic/zhu%d.png", i)));
		return frames;
	}

	/** The body: a box a little narrower than the sprite, standing on the actor's bottom, upright. */
	@Override
	public void q_() {
		a(af() + 13f, ag(), WIDTH - 26f, HEIGHT - 5f);
		s.d(true);
		physics.setFriction(0f);
	}

	/** The hero's contacts. */
	@Override
	protected void n() {
		I.a(new HClosure2(this, ElementType.StageWater));
		I.a(new HClosure3(this, ElementType.StageSlowDownZone));
		I.a(new HClosure4(this, ElementType.Bonus));
		I.a(new HClosure5(this, ElementType.ActiveElem));
		I.a(new HClosure6(this, ElementType.ActiveElem));
		I.a(new HClosure7(this, ElementType.EnemyMonster));
		I.a(new HClosure21(this, ElementType.ActiveElem));
		I.a(new HClosure22(this, ElementType.StagePhysic, ElementType.StageAirLandPhysic));
	}

	/** A dead hero makes no new contacts. */
	@Override
	public boolean shouldCollide(Collidable other) {
		return !W && super.shouldCollide(other);
	}

	/** Places the hero with its feet at (x, y) and gives it a body. */
	public void place(float x, float y) {
		c(x, y);
		createBody();
	}

	@Override
	public void a(float delta) {
		update(delta);
		super.a(delta);
	}

	void update(float delta) {
		aa += delta;
		if (magnetTime > 0 && (magnetTime -= delta) <= 0)
			magnetGlow.d(false);
		if (shieldTime > 0 && (shieldTime -= delta) <= 0)
			shieldGlow.d(false);
		if (safeTime > 0)
			safeTime -= delta;

		Body body = t();
		if (W || body == null)
			return;
		if (landing) {
			landing = false;
			new HClosure(this).run();
		}
		if (airborne && floors.size == 0 && aa >= COYOTE_TIME) {
			airborne = false;
			new HClosure12(this).run();
		}
		float vy = PhysicsUnits.fromPhysics(body.getLinearVelocity().y);
		if (h_4.j() && a != b_2.onBigLeaf)
			body.setLinearVelocity(PhysicsUnits.toMeters(h_4.i()), body.getLinearVelocity().y);
		else if (!h_4.j() && a != b_2.onBigLeaf)
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		else if (a == b_2.onBigLeaf)
			ride(body);
		if (a == b_2.gliding && vy < -GLIDE_SPEED)
			body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(-GLIDE_SPEED));
		if (a == b_2.jumping && vy < 0)
			a(b_2.falling);
		if ((a == b_2.falling || a == b_2.gliding) && floors.size > 0 && vy <= 0)
			a(b_2.runing);
		else if (a == b_2.runing && vy < -200f && floors.size == 0 && !isGrounded())
			a(b_2.falling);
		// fell out of the level
		if (ag() + ai() < 0)
			die(true);
	}

	/** On a leaf: the hero goes along with what it stands on. */
	void ride(Body body) {
		for (Collidable floor : floors) {
			Body leaf = floor instanceof PhysicsElement ? ((PhysicsElement) floor).t() : null;
			if (leaf != null)
				body.setLinearVelocity(leaf.getLinearVelocity().x, body.getLinearVelocity().y);
		}
	}

	// ---- state

	/** setState */
	public void a(b_2 state) {
		if (a == state)
			return;
		if (W && state != b_2.deadAnimation)
			return;
		b_2 old = a;
		a = state;
		Body body = t();
		if (old == b_2.gliding && body != null)
			s.b(T);
		switch (state) {
		case runing:
		case onBigLeaf:
			i();
			playAnimation(runFrames, 0.05f, true);
			break;
		case jumping:
			playAnimation(jumpFrames, 0.08f, false);
			break;
		case falling:
			playAnimation(fallFrames, 0.1f, true);
			break;
		case gliding:
			if (body != null)
				s.b(T * GLIDE_GRAVITY);
			playAnimation(glideFrames, 0.1f, true);
			break;
		case deadAnimation:
			W = true;
			if (body != null)
				body.setLinearVelocity(0, body.getLinearVelocity().y);
			playAnimation(deadFrames, 0.1f, false);
			// only the end of the death animation tells the game screen
			l.setFinishListener(new HClosure17(this));
			break;
		case stopedBySpiderNet:
			h_4.n();
			a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1.5f), new HClosure18(this)));
			a(com.badlogic.gdx.u.a.a.a_2.a(new HClosure13(this), new HClosure10(this)));
			break;
		}
	}

	void playAnimation(Array<TextureRegion> frames, float duration, boolean looping) {
		l.setFinishListener(null);
		l.setFrames(frames, duration);
		l.a(WIDTH, HEIGHT);
		l.setLooping(looping);
		l.setPlaying(true);
	}

	/** getState */
	public b_2 c() {
		return a;
	}

	public b_2 getState() {
		return a;
	}

	/** Sets the state and the number of jumps made since the hero last stood. */
	public void setState(b_2 state, int jumps) {
		a(state);
		jumpControl.count = jumps;
	}

	// ---- jumping

	public void jump() {
		Body body = t();
		if (W || frozen || body == null || a == b_2.stopedBySpiderNet)
			return;
		boolean standing = a == b_2.runing || a == b_2.onBigLeaf;
		float speed;
		if (standing || airborne || jumpControl.count == 0) {
			speed = JUMP_SPEED;
			jumpControl.count = Math.max(jumpControl.count, 0) + 1;
		} else if (jumpControl.count < 2) {
			speed = DOUBLE_JUMP_SPEED;
			jumpControl.count = 2;
		} else {
			return;
		}
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(speed));
		airborne = false;
		a(b_2.jumping);
		SoundManager.playSound(SoundPaths.jump);
	}

	/** Spin jump (swipe up): high, smashing boulders and obstacles until it ends. */
	public void dash() {
		Body body = t();
		if (W || frozen || body == null || S || a == b_2.stopedBySpiderNet)
			return;
		S = true;
		jumpControl.count = 2;
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(DASH_SPEED));
		a(b_2.jumping);
		a(new HClosure11(this));
		SoundManager.playSound(SoundPaths.jump);
	}

	/** getJumpControl */
	public JumpControl f() {
		return jumpControl;
	}

	public JumpControl getJumpControl() {
		return jumpControl;
	}

	/** Resets the jumps: the hero may jump twice again. */
	public void i() {
		jumpControl.count = 0;
	}

	/** @return true while the hero comes down in the air (it lands on what it touches) */
	public boolean K() {
		Body body = t();
		return body != null && body.getLinearVelocity().y <= 0
				&& (a == b_2.jumping || a == b_2.falling || a == b_2.gliding);
	}

	/** Bounces up at vy px/s (off a stomped enemy). */
	public void b(float vy) {
		Body body = t();
		if (body == null)
			return;
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(vy));
		jumpControl.count = 1;
		a(b_2.jumping);
		SoundManager.playSound(SoundPaths.enemyStomp);
	}

	/** @return true if the hero comes down on the enemy's upper half (a stomp) */
	public boolean a(EnemyMonster enemy) {
		Body body = t();
		return enemy.stompable && body != null && body.getLinearVelocity().y < 0
				&& A() > enemy.getY() + enemy.getHeight() / 2;
	}

	/** @return the y of the feet */
	public float A() {
		return ag();
	}

	/** @return true when moving left */
	public boolean I() {
		Body body = t();
		return body != null && body.getLinearVelocity().x < 0;
	}

	// ---- ground

	/** Ground contact begins: stands on it, or passes through it from below. */
	void b(Collidable ground) {
		if (W || floors.contains(ground, true) || af.contains(ground, true))
			return;
		Body body = t();
		boolean rising = body != null && body.getLinearVelocity().y > 0;
		if (ground.getCategory() == ElementType.StageAirLandPhysic
				&& (rising || A() < ground.getPosition().y + ground.getPosition().height - 10f)) {
			af.add(ground);
			ag++;
			return;
		}
		floors.add(ground);
		airborne = false;
		// the landing is told at the next update, after the world step (what the hero lands on still sees it jump)
		if (floors.size == 1 && !rising)
			landing = true;
	}

	/** Ground contact ends: in the air once nothing is left below. */
	void c(Collidable ground) {
		if (af.removeValue(ground, true))
			ag = Math.max(0, ag - 1);
		if (floors.removeValue(ground, true) && floors.size == 0) {
			aa = 0;
			// run off an edge (a jump has already left the ground)
			airborne = a == b_2.runing || a == b_2.onBigLeaf;
		}
	}

	/** @return true if the hero passes through platforms (a dead hero, or one going up) */
	public boolean ignoresPlatforms() {
		Body body = t();
		return E() || body != null && body.getLinearVelocity().y > 0;
	}

	/** @return true if the hero is dead and falls through everything */
	public boolean E() {
		return W;
	}

	// ---- power-ups

	/** magnet: nearby bananas fly to the hero */
	public void k() {
		magnetTime = MAGNET_TIME;
		magnetGlow.d(true);
	}

	public void applyCityGlow() {
		k();
	}

	/** @return true while the magnet works */
	public boolean j() {
		return magnetTime > 0;
	}

	/** shield: monsters and obstacles do no harm */
	public void z() {
		shieldTime = SHIELD_TIME;
		shieldGlow.d(true);
	}

	public void applyShield() {
		z();
	}

	/** @return true while nothing can hurt the hero (shield, or just revived) */
	public boolean D() {
		return shieldTime > 0 || safeTime > 0;
	}

	/** The shield took a hit. */
	public void r() {
		o++;
		SoundManager.playSound(SoundPaths.hitBlock);
	}

	/** A banana peel: the hero slips up and spins. */
	public void slipOnPeel() {
		Body body = t();
		if (W || D() || body == null)
			return;
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(600f));
		jumpControl.count = 2;
		a(b_2.jumping);
		a(new HClosure11(this));
		SoundManager.playSound(SoundPaths.slidingBounce);
	}

	// ---- the level's actives

	/** A release block was hit: the hero stops rising. */
	public void hitBlock() {
		Body body = t();
		if (W || body == null)
			return;
		if (body.getLinearVelocity().y > 0)
			body.setLinearVelocity(body.getLinearVelocity().x, 0);
		a(b_2.falling);
		SoundManager.playSound(SoundPaths.hitBlock);
	}

	/** The hero grabs the vine and is swung up and forward. */
	public void grabSwing(SwingBall swing) {
		Body body = t();
		if (W || body == null)
			return;
		swing.showRope();
		i();
		body.setLinearVelocity(PhysicsUnits.toMeters(j_3 * 1.5f), PhysicsUnits.toMeters(JUMP_SPEED));
		jumpControl.count = 1;
		a(b_2.jumping);
		// the run keeps the swing's speed for the flight
		h_4.b(j_3 * 1.5f);
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(SWING_TIME), new HClosure10(this)));
	}

	/** A monster trigger was passed: the hero slows down a moment while the caveman comes. */
	public void a(com.badlogic.gdx.c.a.a.h trigger) {
		if (W)
			return;
		h_4.b(j_3 * 0.5f);
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1f), new HClosure10(this)));
	}

	/** Runs at the base speed again. */
	public void u() {
		h_4.b(j_3);
		h_4.a();
	}

	/** Freed from the spider net. */
	void F() {
		if (a == b_2.stopedBySpiderNet)
			a(b_2.falling);
	}

	/** The spin is over. */
	void g() {
		S = false;
		l.o(0);
	}

	// ---- death

	public boolean isDead() {
		return W;
	}

	/** An enemy hurts the hero: the shield takes it, otherwise the hero dies. */
	public void takeHit() {
		if (W)
			return;
		if (D()) {
			r();
			return;
		}
		die(true);
	}

	public void kill() {
		die(true);
	}

	/** killed by the rolling boulder */
	public void O() {
		kill();
	}

	public void burn() {
		if (W || D())
			return;
		die(false);
	}

	/** Dies: tumbling out of the level, or stopped where it stands. */
	void die(boolean tumble) {
		if (W)
			return;
		h_4.n();
		a(b_2.deadAnimation);
		Body body = t();
		if (tumble) {
			if (body != null) {
				u.a(true);
				body.setLinearVelocity(0, PhysicsUnits.toMeters(700f));
			}
			a(com.badlogic.gdx.u.a.a.a_2.a(new HClosure9(this), com.badlogic.gdx.u.a.a.a_2.d(1.2f),
					new HClosure20(this)));
		} else {
			a(new HClosure8(this));
		}
	}

	public void setDeathState(DeathState deathState) {
		this.deathState = deathState;
	}

	/** Stops running and moving. */
	public void stop() {
		h_4.n();
		physics.stop();
	}

	/** The death animation is over: the game screen hears of it (a tumbling hero tells it when it has fallen). */
	void G() {
		if (deathState != DeathState.dead_tumble)
			a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(0.6f), new HClosure19(this)));
	}

	/** Comes back to life with its feet at (x, y), safe for a moment. */
	public void revive(float x, float y) {
		W = m = S = dying = frozen = false;
		active = true;
		deathState = null;
		safeTime = REVIVE_SAFE_TIME;
		floors.clear();
		af.clear();
		ag = 0;
		airborne = false;
		l.o(0);
		place(x, y);
		e(ab() == null ? 0 : ab().aA().b_4 - 1);
		h_4.b(j_3);
		h_4.a();
		a = b_2.deadAnimation;
		a(b_2.falling);
	}

	/** The jump counter the actives read. */
	public class JumpControl {
		int count;

		public boolean isJumping() {
			return count > 0 && a != b_2.runing && a != b_2.onBigLeaf;
		}

		public boolean isDoubleJumping() {
			return count >= 2 && isJumping();
		}

		public void setJumpCount(int count) {
			this.count = count;
		}

		/** @return true while the hero does not go up (falls or stands) */
		public boolean k() {
			Body body = t();
			return body != null && body.getLinearVelocity().y <= 0;
		}
	}

	/** The run: the speed the hero runs at, or stopped. */
	class RunControl {
		float speed = RUN_SPEED;
		boolean running = true;

		/** setSpeed */
		void b(float speed) {
			this.speed = speed;
		}

		/** getSpeed */
		float i() {
			return speed;
		}

		/** start */
		void a() {
			running = true;
		}

		/** stop */
		void n() {
			running = false;
		}

		/** isRunning */
		boolean j() {
			return running;
		}
	}
}
