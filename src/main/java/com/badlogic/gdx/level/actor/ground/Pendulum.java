package com.badlogic.gdx.level.actor.ground;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.v.UiFactory;

/** A swinging iron cage (GroundElemType.CageBall): it hangs on a rope from a point above its tile and swings from
 * side to side; touching it hurts the hero. The body follows the swinging actor. */
public class Pendulum extends Hazard {
	/** Rope length, greatest swing angle (degrees) and the time of one full swing (seconds). */
	static final float ROPE = 160f, AMPLITUDE = 50f, PERIOD = 2.4f;

	Image cage;
	Image rope;
	/** The point the rope hangs from, in the parent's coordinates; set when the body is made. */
	float pivotX, pivotY;
	float time;
	boolean hung;

	public Pendulum(World world, TextureRegion region) {
		super(world);
		cage = new Image(region);
		addActor(cage);
		setSize(cage.getWidth(), cage.getHeight());
		rope = UiFactory.createBlankImage();
		rope.setSize(4, ROPE);
		rope.setPosition(getWidth() / 2 - 2, getHeight());
		addActor(rope);
		// the whole cage (and its rope) turns around the top of the rope
		setOrigin(getWidth() / 2, getHeight() + ROPE);
	}

	@Override
	public void createBody() {
		if (!hung) {
			hung = true;
			pivotX = getX() + getWidth() / 2;
			pivotY = getY() + getHeight() + ROPE;
		}
		time = 0;
		super.createBody();
	}

	@Override
	public void q_() {
		createCircleBody(getX() + getWidth() / 2, getY() + getHeight() / 2, Math.min(getWidth(), getHeight()) / 2);
	}

	@Override
	public void act(float delta) {
		if (hung) {
			time += delta;
			float angle = AMPLITUDE * (float)Math.sin(time * 2 * Math.PI / PERIOD);
			double radians = Math.toRadians(angle);
			// centre of the cage on its arc below the pivot
			float cx = pivotX + ROPE * (float)Math.sin(radians);
			float cy = pivotY - ROPE * (float)Math.cos(radians) - getHeight() / 2;
			setPosition(cx - getWidth() / 2, cy - getHeight() / 2);
			// turning about the cage's top, which is on the arc, keeps the rope's top on the pivot
			setOrigin(getWidth() / 2, getHeight());
			setRotation(angle);
		}
		super.act(delta);
	}
}
