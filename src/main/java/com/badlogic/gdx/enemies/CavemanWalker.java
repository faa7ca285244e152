/*
 * A walking caveman moving at speed 150 that runs its per-frame update only while it is on screen.
 * Off screen it skips super.act entirely, so walking, actions and idle detection all pause, and
 * body tracking is turned off. Dying counts a CavemanKill and a KillSavages step before the shared
 * death logic runs.
 */
package com.badlogic.gdx.enemies;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.level2.type.ItemType;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.util.Achievements;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Array;
import coverage.runtime.probe.CoverageProbe;

/** Caveman that walks across the screen and dies as soon as it becomes idle.
 *  Its body is deactivated while it is off screen. */
public class CavemanWalker extends WalkingEnemy {

	com.badlogic.gdx.level.AnimationActor animation;

	public CavemanWalker(World world) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);

		setSize(53, 96);

		Array<TextureRegion> keyFrames = new Array<TextureRegion>();
		for (int i = 1; i <= 8; ++i) {
			keyFrames.add(UiFactory.getRegion(String.format("gfx/yeren%d.png", new Object[]{i})));
		}

		animation = new com.badlogic.gdx.level.AnimationActor();
		animation.setFrames(keyFrames, 0.07f);
		animation.setLooping(true);
		animation.setPlaying(false);
		addActor(animation);
		// 1 = centered alignment
		animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		stunned = true;
		hasSensors = false;
		turnAtWalls = false;
		animation.restart();
		animation.setVisible(true);
		movement.setAutoWalk(true);

		movement.setSpeed(150);
	}

	@Override
	public void createBody() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		super.createBody();

		body.setFixedRotation(true);
	}

	@Override
	public void onIdle() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		die();
	}

	@Override
	public void act(float delta) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		if (! isOnScreen()) {
			// The null check covers frames before createBody has built a body.
			if (body != null) {setTracking(false);}
		} else {
			super.act(delta);
		}
	}

	/**
	 * A single vector, reset on every call, so the on-screen test allocates nothing per frame.
	 */
	Vector2 position = new Vector2();
	private boolean isOnScreen() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Local (0,0) is the actor's bottom-left corner, so the test uses its left edge in stage
		// coordinates.
		position.set(0, 0);
		localToStageCoordinates(position);
		// The caveman is off screen when it lies wholly past the left edge or its left edge is
		// beyond the display width. With width 53, a stage x of -54 is off while -50 is still on.
		return !(position.x < -getWidth() || position.x > com.badlogic.gdx.v.Display.width);
	}

	@Override
	public void die() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		SoundManager.playSound("mfx/pipe_enter.mp3");

		// The slot is picked by the enum ordinal, so levelCounts must hold an entry for every
		// ItemType value.
		GameState.levelCounts[ItemType.CavemanKill.ordinal()]++;

		Achievements.add(Achievements.Goal.KillSavages, 1);

		super.die();
	}
}
