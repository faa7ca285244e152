package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** The second falling platform (ActiveElemType.FallingPlatform2): a ledge the hero can land on; once he has landed it
 * shakes for a moment, then drops out of the level. reset() puts it back. */
public class FallingPlatform2 extends StaticPlatform {
	/** Shaking time before the fall, and how long it falls before it is taken away. */
	static final float SHAKE_TIME = 0.5f, FALL_TIME = 1.5f;

	Image image;
	boolean triggered;

	public FallingPlatform2(World world, TextureRegion region) {
		super(world, region);
		this.category = ElementType.StageAirLandPhysic;
		this.image = new Image(region);
		this.addActor(this.image);
		this.setSize(this.image.getWidth(), this.image.getHeight());
	}

	@Override
	protected void registerContacts() {
		this.dispatchers.add(new CollisionDispatcher(ElementType.Player) {
			@Override
			public void beginContact(Collidable self, Collidable other, Contact contact) {
				// only a hero landing on the top sets it off
				if (!FallingPlatform2.this.triggered && other.getPosition().getY() >= FallingPlatform2.this.getY() + FallingPlatform2.this.getHeight() - 1.0F) {
					FallingPlatform2.this.trigger();
				}
			}
		});
	}

	void trigger() {
		this.triggered = true;
		this.image.addAction(Actions.sequence(Actions.moveBy(0, -3, SHAKE_TIME / 4), Actions.moveBy(0, 3, SHAKE_TIME / 4),
			Actions.moveBy(0, -3, SHAKE_TIME / 4), Actions.moveBy(0, 3, SHAKE_TIME / 4)));
		this.addAction(Actions.sequence(Actions.delay(SHAKE_TIME), new CallAction() {
			@Override
			public void invoke() {
				if (FallingPlatform2.this.body != null) {
					FallingPlatform2.this.fixture.setSensor(true);
					FallingPlatform2.this.body.setType(BodyDef.BodyType.DynamicBody);
				}
				SoundManager.playSound("mfx/falling_block.mp3");
			}
		}, Actions.delay(FALL_TIME), new CallAction() {
			@Override
			public void invoke() {
				FallingPlatform2.this.removeBody();
				FallingPlatform2.this.setVisible(false);
			}
		}));
	}

	@Override
	public void reset() {
		this.clearActions();
		this.image.clearActions();
		this.image.setPosition(0, 0);
		this.triggered = false;
		this.setVisible(true);
		super.reset();
	}
}
