package com.badlogic.gdx.level.actor.active;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.enemy.PhysicsElement;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.v.UiFactory;

/** A cannon (GroundElemType.Cannon): a solid block on the ground that, while the hero is in front of it (to its left,
 * within a screen width), fires a ball towards him at intervals. A ball (ElementType.EnemyBullet) flies straight,
 * hurts the hero it touches and bursts on the ground or when it has flown far enough. */
public class Cannon extends PhysicsElement {
	/** Seconds between two shots, ball speed (pixels per second), ball size and the greatest flight time. */
	static final float INTERVAL = 2.5f, BALL_SPEED = 400f, BALL_SIZE = 30f, BALL_LIFE = 6f;

	Image image;
	float cooldown = INTERVAL / 2;

	public Cannon(World world, TextureRegion region) {
		super(world);
		category = ElementType.ActiveElem;
		image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
	}

	@Override
	public void createBody() {
		super.createBody();
		body.setType(BodyDef.BodyType.StaticBody);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (body == null || getParent() == null) {
			return;
		}
		cooldown -= delta;
		if (cooldown <= 0) {
			cooldown = INTERVAL;
			if (heroInFront()) {
				fire();
			}
		}
	}

	/** Whether the hero is to the left of the cannon, no farther than a screen width. */
	boolean heroInFront() {
		if (GameState.hero == null) {
			return false;
		}
		float heroRight = GameState.hero.getX() + GameState.hero.getWidth();
		return heroRight <= getX() && getX() - heroRight <= com.badlogic.gdx.v.Display.width;
	}

	/** Fires a ball from the muzzle (the left side, at half height). */
	public void fire() {
		Ball ball = new Ball(world, this);
		getParent().addActor(ball);
		ball.setPosition(getX() - BALL_SIZE, getY() + getHeight() / 2 - BALL_SIZE / 2);
		ball.createBody();
		ball.launch(-BALL_SPEED);
		SoundManager.playSound("mfx/shot.mp3");
	}

	/** A cannon ball. */
	public static class Ball extends PhysicsElement {
		final Cannon cannon;
		float life = BALL_LIFE;
		boolean burst;

		public Ball(World world, Cannon cannon) {
			super(world);
			this.cannon = cannon;
			category = ElementType.EnemyBullet;
			Image image = UiFactory.createImage("gfx/shitou1.png");
			addActor(image);
			image.setSize(BALL_SIZE, BALL_SIZE);
			setSize(BALL_SIZE, BALL_SIZE);
		}

		@Override
		public void q_() {
			createCircleBody(getX() + getWidth() / 2, getY() + getHeight() / 2, getWidth() / 2);
			body.setGravityScale(0);
			fixture.setSensor(true);
		}

		void launch(float speed) {
			setHorizontalSpeed(speed);
		}

		@Override
		public boolean shouldCollide(Collidable other) {
			switch (other.getCategory()) {
			case Player:
				return true;
			case StagePhysic:
				return true;
			default:
				return false;
			}
		}

		@Override
		protected void registerContacts() {
			dispatchers.add(new CollisionDispatcher(ElementType.Player) {
				@Override
				public void beginContact(Collidable self, Collidable other, Contact contact) {
					if (!burst) {
						((com.badlogic.gdx.c.a.Hero) other).takeHit();
						burst();
					}
				}

				@Override
				public void preSolve(Collidable self, Collidable other, Contact contact, Manifold oldManifold) {
					contact.setEnabled(false);
				}
			});
			dispatchers.add(new CollisionDispatcher(ElementType.StagePhysic) {
				@Override
				public void beginContact(Collidable self, Collidable other, Contact contact) {
					burst();
				}
			});
		}

		@Override
		public void act(float delta) {
			super.act(delta);
			life -= delta;
			if (life <= 0) {
				burst();
			}
		}

		/** Removes the ball at its next act (it may burst during a world step). */
		void burst() {
			if (burst) {
				return;
			}
			burst = true;
			addAction(Actions.sequence(new CallAction() {
				@Override
				public void invoke() {
					Ball.this.removeBody();
				}
			}, Actions.fadeOut(0.1f), Actions.removeActor()));
		}
	}
}
