/*
 * A static sensor plant with two stacked animations: a looping grow cycle shown while idle and a
 * two-frame bite shown while eating. updateAttack switches between them from the hero's position.
 * It starts eating when the hero stands just left of the plant and resets once he leaves.
 * hitPlayer passes a hit on only while eating, then holds the plant in its bite for one second
 * through the done flag.
 */
package com.badlogic.gdx.enemies;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Array;
import coverage.runtime.probe.CoverageProbe;

public class ManEatingPlant extends EnemyMonster {

	com.badlogic.gdx.level.AnimationActor growAnimation;
	com.badlogic.gdx.level.AnimationActor eatAnimation;
	boolean eating;

	public ManEatingPlant(World world) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);

		setSize(55, 105);

		initAnimations();

		addActor(growAnimation);
		addActor(eatAnimation);

		// 1 = centered alignment
		growAnimation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		eatAnimation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

		// reset drives both animations, so it must run after initAnimations and addActor. It
		// starts the plant in the grow state.
		reset();

		stunned = false;
		aiEnabled = false;
	}

	public void reset() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		growAnimation.setVisible(true);
		growAnimation.restart();
		eatAnimation.setVisible(false);
		eatAnimation.setPlaying(false);
		eating = false;
	}

	public void startEating() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		SoundManager.playSound("mfx/eated.mp3");

		eating = true;
		growAnimation.setVisible(false);
		growAnimation.setPlaying(false);
		eatAnimation.setVisible(true);
		// Restarting plays the bite from its first frame, even when the plant is already eating;
		// hitPlayer relies on this to bite again.
		eatAnimation.restart();
	}

	@Override
	public void createBody() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		super.createBody();

		// A static sensor never moves and pushes nothing; it only reports overlaps.
		body.setType(BodyDef.BodyType.StaticBody);

		fixture.setSensor(true);
	}

	@Override
	protected void updateAttack(float delta) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// While done is set the plant neither starts nor stops eating, so the bite from hitPlayer
		// stays up for its full second.
		if (done == false && GameState.hero != null) {
			// With the plant at x=500, the hero counts as near when his right edge is past 400 and
			// his left edge is below 500.
			if (GameState.hero.getX() + GameState.hero.getWidth()
				> getX() - 100
				&& GameState.hero.getX() < getX()) {
				// The eating check keeps the bite sound and animation from restarting every frame
				// while the hero stays in range.
				if (!eating) startEating();
			} else if (eating) {
				reset();
			}
		}
	}
	
	private void initAnimations() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		growAnimation = new com.badlogic.gdx.level.AnimationActor();
		Array<TextureRegion> keyFrames = new Array<TextureRegion>();

		for (int i = 1; i <= 4; ++i) {
			keyFrames.add(UiFactory.getRegion(String.format("gfx/shirenhua%d.png", new Object[]{i})));
		}

		// Counting back down gives frames 1,2,3,4,3,2,1: seven frames of 0.07 s that swell and
		// shrink. Frame 1 shows twice at the loop seam.
		for (int i = 3; i > 0; --i) {
			keyFrames.add(UiFactory.getRegion(String.format("gfx/shirenhua%d.png", new Object[]{i})));
		}

		growAnimation.setFrames(keyFrames, 0.07f);
		growAnimation.setLooping(true);

		eatAnimation = new com.badlogic.gdx.level.AnimationActor();
		keyFrames.clear();
		for (int i = 1; i <= 2; ++i) {
			keyFrames.add(UiFactory.getRegion(String.format("gfx/shirenhua-chi%d.png", new Object[]{i})));
		}
		eatAnimation.setFrames(keyFrames, 0.05f);
		eatAnimation.setLooping(false);
		eatAnimation.setPlaying(false);
	}

	boolean done;

	@Override
	public void hitPlayer() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Hits outside the eating state are ignored.
		if (eating) {
			super.hitPlayer();

			done = true;

			startEating();

			addAction(
					Actions.sequence(
							Actions.delay(1),
							new CallAction() {
								{
									CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
								}

								@Override
								public void invoke() {
										CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
										done = false;
								}
							}
					)
			);
		}
	}
}
