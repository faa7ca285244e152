package com.badlogic.gdx.level.enemy;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

/** A solid block in the hero's way (a static box over the actor); an invincible hero smashes it ({@link #shatter()},
 * called by the hero's contact handler). Subclasses add the debris. */
public class Obstacle extends StaticPlatform {

	boolean shattered;

	public Obstacle(World world, TextureRegion region) {
		super(world, region);
	}

	/** Breaks the obstacle: its body goes at once (after the current world step) and it disappears. */
	public void shatter() {
		if (shattered) {
			return;
		}
		shattered = true;
		SoundManager.playSound("mfx/hit_block.mp3");
		addAction(new CallAction() {
			@Override
			public void invoke() {
				Obstacle.this.removeBody();
				Obstacle.this.setVisible(false);
			}
		});
	}

	@Override
	public void reset() {
		shattered = false;
		setVisible(true);
		super.reset();
	}
}
