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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.UiFactory;

/**
 * The hero: a monkey that runs right by itself. Touches make it jump (a second time in the air); held,
 * it glides down. Water drowns it, slow-down zones halve its speed, bonuses are collected on contact, enemies are
 * stomped from above or hurt it, one-way platforms are passed from below. Magnet and shield are timed power-ups.
 * When a death animation ends, {@link #deathListener} (set by the game screen) runs.
 */
public class Hero extends PhysicsElement {

	public enum PlayerState {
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

	PlayerState state = PlayerState.falling;
	public DeathState deathState;
	boolean dead;
	boolean drowned;
	/** spinning (spin jump): smashes boulders and obstacles */
	boolean spinning;
	/** time since the hero last landed or left the ground */
	float timeSinceGroundChange;
	/** run when a death animation is over */
	public AssetValue deathListener;
	/** one-way platforms passed through (contacts disabled) */
	Array<Collidable> ignoredPlatforms = new Array<Collidable>();
	/** platforms being passed through */
	int ignoreCount;
	/** base run speed, px/s */
	float baseSpeed = RUN_SPEED;
	/** gravity scale of the body when not gliding */
	float gravityScale = 1f;
	/** hits taken by the shield; the shield glow shakes at each */
	int shieldHits;
	final RunControl runControl = new RunControl();
	final AnimationActor sprite;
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

	public Hero(World world) {
		super(world);
		category = ElementType.Player;
		a(WIDTH, HEIGHT);

		magnetGlow = UiFactory.createImage("gfx/citie-guang.png");
		a(magnetGlow);
		magnetGlow.a(WIDTH / 2, HEIGHT / 2, Align.center);
		magnetGlow.d(false);

		sprite = new AnimationActor();
		sprite.setFrames(runFrames, 0.05f);
		sprite.a(WIDTH, HEIGHT);
		UiFactory.disableTouch(sprite);
		a(sprite);

		shieldGlow = UiFactory.createImage("gfx/dunpai-guang.png");
		a(shieldGlow);
		shieldGlow.a(WIDTH / 2, HEIGHT / 2, Align.center);
		shieldGlow.d(false);
		a(new ShieldShakeAction(this, shieldGlow));

		if (SoundPaths.debugMode) {
			com.badlogic.gdx.u.a.b.c_2 label = com.badlogic.gdx.v.LabelFactory.create("igCount:0");
			a(label);
			label.a(new DebugLabelAction(this, label));
		}
	}

	static Array<TextureRegion> frames(int from, int to) {
		Array<TextureRegion> frames = new Array<TextureRegion>();
		for (int i = from; i <= to; i++)
			frames.add(UiFactory.getRegion(String.format("xpic/zhu%d.png", i)));
		return frames;
	}

	/** The body: a box a little narrower than the sprite, standing on the actor's bottom, upright. */
	@Override
	public void q_() {
		a(af() + 13f, ag(), WIDTH - 26f, HEIGHT - 5f);
		body.d(true);
		physics.setFriction(0f);
	}

	/** The hero's contacts. */
	@Override
	protected void registerContacts() {
		dispatchers.a(new WaterContact(this, ElementType.StageWater));
		dispatchers.a(new SlowZoneContact(this, ElementType.StageSlowDownZone));
		dispatchers.a(new BonusContact(this, ElementType.Bonus));
		dispatchers.a(new BoulderContact(this, ElementType.ActiveElem));
		dispatchers.a(new ObstacleContact(this, ElementType.ActiveElem));
		dispatchers.a(new EnemyContact(this, ElementType.EnemyMonster));
		dispatchers.a(new ActiveLandingContact(this, ElementType.ActiveElem));
		dispatchers.a(new GroundContact(this, ElementType.StagePhysic, ElementType.StageAirLandPhysic));
	}

	/** A dead hero makes no new contacts. */
	@Override
	public boolean shouldCollide(Collidable other) {
		return !dead && super.shouldCollide(other);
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
		timeSinceGroundChange += delta;
		if (magnetTime > 0 && (magnetTime -= delta) <= 0)
			magnetGlow.d(false);
		if (shieldTime > 0 && (shieldTime -= delta) <= 0)
			shieldGlow.d(false);
		if (safeTime > 0)
			safeTime -= delta;

		Body body = getBody();
		if (dead || body == null)
			return;
		if (landing) {
			landing = false;
			new LandedCallback(this).run();
		}
		if (airborne && floors.size == 0 && timeSinceGroundChange >= COYOTE_TIME) {
			airborne = false;
			new LeftGroundCallback(this).run();
		}
		float vy = PhysicsUnits.fromPhysics(body.getLinearVelocity().y);
		if (runControl.isRunning() && state != PlayerState.onBigLeaf)
			body.setLinearVelocity(PhysicsUnits.toMeters(runControl.getSpeed()), body.getLinearVelocity().y);
		else if (!runControl.isRunning() && state != PlayerState.onBigLeaf)
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		else if (state == PlayerState.onBigLeaf)
			ride(body);
		if (state == PlayerState.gliding && vy < -GLIDE_SPEED)
			body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(-GLIDE_SPEED));
		if (state == PlayerState.jumping && vy < 0)
			setState(PlayerState.falling);
		if ((state == PlayerState.falling || state == PlayerState.gliding) && floors.size > 0 && vy <= 0)
			setState(PlayerState.runing);
		else if (state == PlayerState.runing && vy < -200f && floors.size == 0 && !isOnGround())
			setState(PlayerState.falling);
		// fell out of the level
		if (ag() + ai() < 0)
			die(true);
	}

	/** On a leaf: the hero goes along with what it stands on. */
	void ride(Body body) {
		for (Collidable floor : floors) {
			Body leaf = floor instanceof PhysicsElement ? ((PhysicsElement) floor).getBody() : null;
			if (leaf != null)
				body.setLinearVelocity(leaf.getLinearVelocity().x, body.getLinearVelocity().y);
		}
	}

	// ---- state

	public void setState(PlayerState newState) {
		if (state == newState)
			return;
		if (dead && newState != PlayerState.deadAnimation)
			return;
		PlayerState old = state;
		state = newState;
		Body body = getBody();
		if (old == PlayerState.gliding && body != null)
			body.b(gravityScale);
		switch (newState) {
		case runing:
		case onBigLeaf:
			resetJumps();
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
				body.b(gravityScale * GLIDE_GRAVITY);
			playAnimation(glideFrames, 0.1f, true);
			break;
		case deadAnimation:
			dead = true;
			if (body != null)
				body.setLinearVelocity(0, body.getLinearVelocity().y);
			playAnimation(deadFrames, 0.1f, false);
			// only the end of the death animation tells the game screen
			sprite.setFinishListener(new DeathAnimationListener(this));
			break;
		case stopedBySpiderNet:
			runControl.stop();
			a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1.5f), new FreeFromNetAction(this)));
			a(com.badlogic.gdx.u.a.a.a_2.a(new WaitUntilFreedAction(this), new ResumeRunAction(this)));
			break;
		}
	}

	void playAnimation(Array<TextureRegion> frames, float duration, boolean looping) {
		sprite.setFinishListener(null);
		sprite.setFrames(frames, duration);
		sprite.a(WIDTH, HEIGHT);
		sprite.setLooping(looping);
		sprite.setPlaying(true);
	}

	public PlayerState getState() {
		return state;
	}

	/** Sets the state and the number of jumps made since the hero last stood. */
	public void setState(PlayerState state, int jumps) {
		setState(state);
		jumpControl.count = jumps;
	}

	// ---- jumping

	public void jump() {
		Body body = getBody();
		if (dead || frozen || body == null || state == PlayerState.stopedBySpiderNet)
			return;
		boolean standing = state == PlayerState.runing || state == PlayerState.onBigLeaf;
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
		setState(PlayerState.jumping);
		SoundManager.playSound(SoundPaths.jump);
	}

	/** Spin jump (swipe up): high, smashing boulders and obstacles until it ends. */
	public void dash() {
		Body body = getBody();
		if (dead || frozen || body == null || spinning || state == PlayerState.stopedBySpiderNet)
			return;
		spinning = true;
		jumpControl.count = 2;
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(DASH_SPEED));
		setState(PlayerState.jumping);
		a(new SpinAction(this));
		SoundManager.playSound(SoundPaths.jump);
	}

	public JumpControl getJumpControl() {
		return jumpControl;
	}

	/** Resets the jumps: the hero may jump twice again. */
	public void resetJumps() {
		jumpControl.count = 0;
	}

	/** @return true while the hero comes down in the air (it lands on what it touches) */
	public boolean isComingDown() {
		Body body = getBody();
		return body != null && body.getLinearVelocity().y <= 0
				&& (state == PlayerState.jumping || state == PlayerState.falling || state == PlayerState.gliding);
	}

	/** Bounces up at vy px/s (off a stomped enemy). */
	public void bounce(float vy) {
		Body body = getBody();
		if (body == null)
			return;
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(vy));
		jumpControl.count = 1;
		setState(PlayerState.jumping);
		SoundManager.playSound(SoundPaths.enemyStomp);
	}

	/** @return true if the hero comes down on the enemy's upper half (a stomp) */
	public boolean canStomp(EnemyMonster enemy) {
		Body body = getBody();
		return enemy.stompable && body != null && body.getLinearVelocity().y < 0
				&& getFeetY() > enemy.getY() + enemy.getHeight() / 2;
	}

	/** @return the y of the feet */
	public float getFeetY() {
		return ag();
	}

	/** @return true when moving left */
	public boolean isMovingLeft() {
		Body body = getBody();
		return body != null && body.getLinearVelocity().x < 0;
	}

	// ---- ground

	/** Ground contact begins: stands on it, or passes through it from below. */
	void beginGroundContact(Collidable ground) {
		if (dead || floors.contains(ground, true) || ignoredPlatforms.contains(ground, true))
			return;
		Body body = getBody();
		boolean rising = body != null && body.getLinearVelocity().y > 0;
		if (ground.getCategory() == ElementType.StageAirLandPhysic
				&& (rising || getFeetY() < ground.getPosition().y + ground.getPosition().height - 10f)) {
			ignoredPlatforms.add(ground);
			ignoreCount++;
			return;
		}
		floors.add(ground);
		airborne = false;
		// the landing is told at the next update, after the world step (what the hero lands on still sees it jump)
		if (floors.size == 1 && !rising)
			landing = true;
	}

	/** Ground contact ends: in the air once nothing is left below. */
	void endGroundContact(Collidable ground) {
		if (ignoredPlatforms.removeValue(ground, true))
			ignoreCount = Math.max(0, ignoreCount - 1);
		if (floors.removeValue(ground, true) && floors.size == 0) {
			timeSinceGroundChange = 0;
			// run off an edge (a jump has already left the ground)
			airborne = state == PlayerState.runing || state == PlayerState.onBigLeaf;
		}
	}

	/** @return true if the hero passes through platforms (a dead hero, or one going up) */
	public boolean ignoresPlatforms() {
		Body body = getBody();
		return isDead() || body != null && body.getLinearVelocity().y > 0;
	}

	/** @return true if the hero is dead and falls through everything */
	public boolean isDead() {
		return dead;
	}

	// ---- power-ups

	/** magnet: nearby bananas fly to the hero */
	public void applyMagnet() {
		magnetTime = MAGNET_TIME;
		magnetGlow.d(true);
	}

	/** @return true while the magnet works */
	public boolean isMagnetActive() {
		return magnetTime > 0;
	}

	/** shield: monsters and obstacles do no harm */
	public void applyShield() {
		shieldTime = SHIELD_TIME;
		shieldGlow.d(true);
	}

	/** @return true while nothing can hurt the hero (shield, or just revived) */
	public boolean isInvulnerable() {
		return shieldTime > 0 || safeTime > 0;
	}

	/** The shield took a hit. */
	public void absorbHit() {
		shieldHits++;
		SoundManager.playSound(SoundPaths.hitBlock);
	}

	/** A banana peel: the hero slips up and spins. */
	public void slipOnPeel() {
		Body body = getBody();
		if (dead || isInvulnerable() || body == null)
			return;
		body.setLinearVelocity(body.getLinearVelocity().x, PhysicsUnits.toMeters(600f));
		jumpControl.count = 2;
		setState(PlayerState.jumping);
		a(new SpinAction(this));
		SoundManager.playSound(SoundPaths.slidingBounce);
	}

	// ---- the level's actives

	/** A release block was hit: the hero stops rising. */
	public void hitBlock() {
		Body body = getBody();
		if (dead || body == null)
			return;
		if (body.getLinearVelocity().y > 0)
			body.setLinearVelocity(body.getLinearVelocity().x, 0);
		setState(PlayerState.falling);
		SoundManager.playSound(SoundPaths.hitBlock);
	}

	/** The hero grabs the vine and is swung up and forward. */
	public void grabSwing(SwingBall swing) {
		Body body = getBody();
		if (dead || body == null)
			return;
		swing.showRope();
		resetJumps();
		body.setLinearVelocity(PhysicsUnits.toMeters(baseSpeed * 1.5f), PhysicsUnits.toMeters(JUMP_SPEED));
		jumpControl.count = 1;
		setState(PlayerState.jumping);
		// the run keeps the swing's speed for the flight
		runControl.setSpeed(baseSpeed * 1.5f);
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(SWING_TIME), new ResumeRunAction(this)));
	}

	/** A monster trigger was passed: the hero slows down a moment while the caveman comes. */
	public void passSpawnTrigger(com.badlogic.gdx.c.a.a.SpawnTrigger trigger) {
		if (dead)
			return;
		runControl.setSpeed(baseSpeed * 0.5f);
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(1f), new ResumeRunAction(this)));
	}

	/** Runs at the base speed again. */
	public void resumeRun() {
		runControl.setSpeed(baseSpeed);
		runControl.start();
	}

	/** Freed from the spider net. */
	void freeFromNet() {
		if (state == PlayerState.stopedBySpiderNet)
			setState(PlayerState.falling);
	}

	/** The spin is over. */
	void endSpin() {
		spinning = false;
		sprite.o(0);
	}

	// ---- death

	/** An enemy hurts the hero: the shield takes it, otherwise the hero dies. */
	public void takeHit() {
		if (dead)
			return;
		if (isInvulnerable()) {
			absorbHit();
			return;
		}
		die(true);
	}

	public void kill() {
		die(true);
	}

	public void burn() {
		if (dead || isInvulnerable())
			return;
		die(false);
	}

	/** Dies: tumbling out of the level, or stopped where it stands. */
	void die(boolean tumble) {
		if (dead)
			return;
		runControl.stop();
		setState(PlayerState.deadAnimation);
		Body body = getBody();
		if (tumble) {
			if (body != null) {
				fixture.a(true);
				body.setLinearVelocity(0, PhysicsUnits.toMeters(700f));
			}
			a(com.badlogic.gdx.u.a.a.a_2.a(new TumbleDeathAction(this), com.badlogic.gdx.u.a.a.a_2.d(1.2f),
					new NotifyDeathAction(this)));
		} else {
			a(new StoppedDeathAction(this));
		}
	}

	public void setDeathState(DeathState deathState) {
		this.deathState = deathState;
	}

	/** Stops running and moving. */
	public void stop() {
		runControl.stop();
		physics.stop();
	}

	/** The death animation is over: the game screen hears of it (a tumbling hero tells it when it has fallen). */
	void onDeathAnimationEnd() {
		if (deathState != DeathState.dead_tumble)
			a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(0.6f), new NotifyDeathAction(this)));
	}

	/** Comes back to life with its feet at (x, y), safe for a moment. */
	public void revive(float x, float y) {
		dead = drowned = spinning = dying = frozen = false;
		active = true;
		deathState = null;
		safeTime = REVIVE_SAFE_TIME;
		floors.clear();
		ignoredPlatforms.clear();
		ignoreCount = 0;
		airborne = false;
		sprite.o(0);
		place(x, y);
		e(ab() == null ? 0 : ab().aA().b_4 - 1);
		runControl.setSpeed(baseSpeed);
		runControl.start();
		state = PlayerState.deadAnimation;
		setState(PlayerState.falling);
	}

	/** The jump counter the actives read. */
	public class JumpControl {
		int count;

		public boolean isJumping() {
			return count > 0 && state != PlayerState.runing && state != PlayerState.onBigLeaf;
		}

		public boolean isDoubleJumping() {
			return count >= 2 && isJumping();
		}

		public void setJumpCount(int count) {
			this.count = count;
		}

		/** @return true while the hero does not go up (falls or stands) */
		public boolean isNotRising() {
			Body body = getBody();
			return body != null && body.getLinearVelocity().y <= 0;
		}
	}

	/** The run: the speed the hero runs at, or stopped. */
	class RunControl {
		float speed = RUN_SPEED;
		boolean running = true;

		void setSpeed(float speed) {
			this.speed = speed;
		}

		float getSpeed() {
			return speed;
		}

		void start() {
			running = true;
		}

		void stop() {
			running = false;
		}

		boolean isRunning() {
			return running;
		}
	}
}
