package com.badlogic.gdx.level.actor.ground;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/** A spinning saw blade (GroundElemType.SawBlade): a fixed round blade that hurts the hero touching it. */
public class Sawblade extends Hazard {
	/** Seconds per turn. */
	static final float TURN_TIME = 0.6f;

	Image image;

	public Sawblade(World world, TextureRegion region) {
		super(world);
		image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		image.setOrigin(Align.center);
		image.addAction(Actions.repeat(-1, Actions.rotateBy(-360, TURN_TIME)));
	}

	/** A round body, a little smaller than the picture (its teeth). */
	@Override
	public void q_() {
		createCircleBody(getX() + getWidth() / 2, getY() + getHeight() / 2, Math.min(getWidth(), getHeight()) * 0.4f);
	}
}
