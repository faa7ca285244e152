/*
 * A sensor trap drawn as one rotatable image. When the hero gets close, it is launched upward
 * under gravity and comes back down to its resting point. The whole launch runs as one action
 * sequence on the child actor mover. The falling flag is set at launch and cleared 0.5 s after
 * landing. While set, it blocks a second trigger and turns on the tilt that the movement start and
 * pause listeners add. createBody saves the resting point that the landing check compares against.
 */
package com.badlogic.gdx.enemies;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.callback.AssetValue;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.EnemyMonster;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import coverage.runtime.probe.CoverageProbe;

public class FallingTrap extends EnemyMonster {

	public FallingTrap(World world, TextureRegion region) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		setSize(95, 65);

		image = new Image(region);
		addActor(image);
		// 1 = centered alignment
		image.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		// A centred origin makes the tilts pivot around the middle of the 95 by 65 box.
		image.setOrigin(Align.center);

		mover = new Actor();
		addActor(mover);

		stunned = false;
		movement.setSpeed(0);
		image.setRotation(0);

		movement.setStartListener(new AssetValue() {
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void run() {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				// A start tilts the image by -20 degrees over 0.2 s and a pause turns it back by
				// +20, so paired calls leave it level. Outside a launch both listeners do nothing.
				if (falling) {
					image.addAction(Actions.rotateBy(-20, 0.2f));
				}
			}
		});
		movement.setPauseListener(new AssetValue() {
            {
                CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
            }

            @Override
            public void run() {
                CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
                if (falling) {
                    image.addAction(Actions.rotateBy(20, 0.2f));
                }
            }
        });
	}

	Image image;
	Actor mover;

	protected void startFall() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		falling = true;

		// Each step finishes before the next one starts. The custom Action returns false, holding
		// the sequence on that step, until the trap is back at or below savedY.
		mover.addAction(
				Actions.sequence(
						gravityScaleAction(1),
						velocityAction(0, 1250),
                        new CallAction() {
                            {
                                CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
                            }

                            @Override
                            public void invoke() {
                                CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
                                SoundManager.playSound("mfx/splash.mp3");
                            }
                        },
						new Action() {
							{
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
							}

							@Override
							public boolean act(float delta) {
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
								// On landing the trap snaps exactly to the saved point and
								// rebuilds its body. That resets the image rotation and gravity
								// scale, and it re-saves the same point, so savedX and savedY stay
								// unchanged.
								if (getY() <= savedY) {
                                    SoundManager.playSound("mfx/splash.mp3");
									setPosition(savedX, savedY);
									createBody();
									return true;
								}
								return false;
							}
						},
                        gravityScaleAction(0),
						velocityAction(0, 0),
						Actions.delay(0.5f),
                        new CallAction() {
                            {
                                CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
                            }

                            @Override
                            public void invoke() {
                                CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
                                // Cleared only after the 0.5 s pause, so the trap cannot relaunch
                                // the moment it lands.
                                falling = false;
                            }
                        }
				)
		);
	}

	float savedX;
	float savedY;

	@Override
	public void createBody() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Saved before super.createBody runs, so the point is the resting spot the landing step
		// returns to.
		savedX = getX();
		savedY = getY();

		image.setRotation(0);
		super.createBody();

		fixture.setSensor(true);
		body.setGravityScale(0);
	}

	boolean falling;

	@Override
	protected void updateAttack(float delta) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Triggers while the hero's left edge is anywhere from 700 units left of the trap up to
		// the trap's right edge. With the trap at x=1000 and width 95, that means a hero x above
		// 300 and below 1095.
		if (falling == false
			&& GameState.hero != null
			&& GameState.hero.getX() + 700
				> getX()
			&& GameState.hero.getX()
				< getX() + getWidth()) {
			startFall();
		}
	}
}
