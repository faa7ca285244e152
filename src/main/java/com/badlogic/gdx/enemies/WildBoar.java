/*
 * A dynamic ground enemy that stands still until the hero comes near from its left. It then walks
 * on its own at speed 1000 for half a second and stops. The charge timing runs as an action
 * sequence on the child actor mover. createBody keeps the spawn point that respawn returns to, and
 * respawn also clears pending actions and the triggered flag so the charge can happen again.
 */
package com.badlogic.gdx.enemies;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Array;
import coverage.runtime.probe.CoverageProbe;

public class WildBoar extends EnemyMonster {

	com.badlogic.gdx.level.AnimationActor animation;


	public WildBoar(World world) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		setSize(130, 55);

		Array<TextureRegion> keyFrames = new Array<TextureRegion>();
		TextureRegion sheet = UiFactory.getRegion("gfx/yezhu-dongzuo.png");
		// Five frames cut from one sheet with indexes 0,1,2,3 and then 2 again, shown 0.08 s each
		// in a loop.
		keyFrames.add(UiFactory.getFrame(sheet, 4, 1, 0, 0));
		keyFrames.add(UiFactory.getFrame(sheet, 4, 1, 1, 0));
		keyFrames.add(UiFactory.getFrame(sheet, 4, 1, 2, 0));
		keyFrames.add(UiFactory.getFrame(sheet, 4, 1, 3, 0));
		keyFrames.add(UiFactory.getFrame(sheet, 4, 1, 2, 0));

		animation = new com.badlogic.gdx.level.AnimationActor();
		animation.setFrames(keyFrames, 0.08f);
		animation.setLooping(true);
		addActor(animation);
		// 1 = centered alignment
		animation.setPosition(getWidth() / 2, getHeight() / 2 + 10, Align.center);

		mover = new Actor();
		addActor(mover);

		stunned = false;
		aiEnabled = true;
		movement.setSpeed(1000);
	}

	@Override
	public void placeInArea(float x, float y, float width, float height) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// 4 = bottom alignment
		setPosition(x + width / 2 , y, Align.bottom);
	}

	@Override
	public void createBody() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		savedX = getX();
		savedY = getY();

		super.createBody();

		body.setType(BodyDef.BodyType.DynamicBody);
	}

	float savedX;
	float savedY;

	boolean triggered;

	@Override
	protected void updateAttack(float delta) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Fires when the hero's right edge is within 432 units left of the boar while his left
		// edge is still left of the boar's x; a boar at x=1000 charges once that right edge passes
		// 568.
		if (triggered == false
				&& GameState.hero != null
				&& GameState.hero.getX() + GameState.hero.getWidth()
						> getX() - 432
				&& GameState.hero.getX() < getX()) {
			startCharge();
		}
	}

	Actor mover;

	private void startCharge() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Set here and cleared only by respawn, so each life has at most one charge.
		triggered = true;

		mover.addAction(
				Actions.sequence(
						new CallAction() {
							{
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
							}

							@Override
							public void invoke() {
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
								movement.setAutoWalk(true);
							}
						},
						Actions.delay(0.5f),
						new CallAction() {
							{
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
							}

							@Override
							public void invoke() {
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
								movement.clearDirection();
							}
						}
				)
		);
	}

	public void respawn() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		triggered = false;
		// Dropping mover's actions keeps an interrupted charge from firing its pending calls after
		// the reset.
		mover.clearActions();
		clearActions();

		// The position is restored before createBody, so the body is built at, and re-saves, the
		// original spawn point.
		setPosition(savedX, savedY);
		createBody();
		movement.clearDirection();
	}

	@Override
	public void die() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Stops the animation before the shared death logic, so the boar freezes on its current
		// frame.
		animation.setPlaying(false);

		super.die();
	}
}
