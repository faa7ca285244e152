/*
 * Acts as a static springboard. A hero that lands on top while not rising triggers an action
 * sequence on the bounce image, a sound, counter and achievement updates, and a queued upward
 * push; any other approach passes through. The constructor stacks a bounce image and an idle
 * image, and the bounce image starts with d(false). A landing swaps which of the two gets d(true).
 * q_ reuses the parent's body and then gives it the StaticBody type, and placeInArea anchors the
 * flower at the middle of an area's bottom edge.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

import coverage.agent.runtime.CoverageProbe;

public class BounceFlower extends com.badlogic.gdx.enemy.StaticPlatform {
	
	com.badlogic.gdx.u.a.b.b_2 idleImage;
	com.badlogic.gdx.u.a.b.b_2 bounceImage;

	public BounceFlower(World world, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		
		super(world, region);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		bounceImage = new com.badlogic.gdx.u.a.b.b_2(region);
		a(bounceImage);
		
		idleImage = com.badlogic.gdx.v.UiFactory.createImage("gfx/tantiaohua2.png");
		a(idleImage);
		// a gets idleImage's ah() and ai(), so the ah()/2 anchor on the next step derives from the
		// idle texture.
		a(idleImage.ah(), idleImage.ai());
		
		bounceImage.a(ah() / 2, 0f, Align.bottom);
		bounceImage.d(false);
	}
	
	@Override
	public void q_(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		super.q_();
		// StaticBody is applied after super.q_(), so it replaces whatever type the parent's q_
		// gave body.
		body.a(BodyDef.BodyType.StaticBody);
	}

	@Override
	protected void registerContacts() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		dispatchers.a(new com.badlogic.gdx.level2.CollisionDispatcher(com.badlogic.gdx.level2.types.ElementType.Player) {
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void beginContact(com.badlogic.gdx.level2.Collidable collidable, com.badlogic.gdx.level2.Collidable element, Contact contact) {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				
				// The cast holds because this dispatcher is registered for ElementType.Player
				// alone.
				com.badlogic.gdx.c.a.Hero hero = (com.badlogic.gdx.c.a.Hero) element;
				
				// only a player above the flower's top bounces off it
				if (hero.getJumpControl().isNotRising() && hero.getFeetY() > BounceFlower.this.ag() + BounceFlower.this.ai()) {
					
					// A landing needs a hero that is not rising and a getFeetY() strictly above
					// ag() + ai(). Feet exactly at that height fail the test and the contact is
					// disabled.
					BounceFlower.this.idleImage.d(false);
					BounceFlower.this.bounceImage.d(true);
						
					BounceFlower.this.bounceImage.d(Align.bottom);
					BounceFlower.this.bounceImage.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.c(0.9f, 1.1f, 0.1f),
							com.badlogic.gdx.u.a.a.a_2.c(1.2f, 0.8f, 0.2f),
							com.badlogic.gdx.u.a.a.a_2.c(1.0f, 1.0f, 0.3f), com.badlogic.gdx.u.a.a.a_2.a(false)));
					
					BounceFlower.this.idleImage.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(0.6f),
							com.badlogic.gdx.u.a.a.a_2.a(true)));
					
					com.badlogic.gdx.config.SoundManager.playSound("mfx/snowman.mp3");
					// levelCounts is indexed by the JumpFlower ordinal, so each landing adds one
					// to that slot, and the TreadFlowers goal grows by one with it.
					com.badlogic.gdx.config.GameState.levelCounts[com.badlogic.gdx.level2.type.ItemType.JumpFlower.ordinal()]++;
					com.badlogic.gdx.util.Achievements.add(com.badlogic.gdx.util.Achievements.Goal.TreadFlowers, 1);
					
					// The push is queued as a CallAction on the hero rather than applied inside
					// the contact callback.
					hero.a(new com.badlogic.gdx.actions.CallAction(){
						{
							CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
						}

						@Override
						public void invoke() {
							CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
							// A hero coming down gets its jumps reset and the larger value, 1800
							// converted with PhysicsUnits.toMeters. Otherwise 1400 is used and the
							// jump count is left unchanged.
							if (hero.isComingDown()){
								hero.resetJumps();
								hero.getBody().a(0f, com.badlogic.gdx.util.PhysicsUnits.toMeters(1800f));
							}else{
								hero.getBody().a(0f, com.badlogic.gdx.util.PhysicsUnits.toMeters(1400f));
							}
							hero.setState(com.badlogic.gdx.c.a.Hero.PlayerState.jumping);
						}	
					});
					
				} else {
					contact.setEnabled(false);
				}
			}
			
			@Override
			public void preSolve(com.badlogic.gdx.level2.Collidable collidable, com.badlogic.gdx.level2.Collidable element, Contact contact, Manifold oldManifold) {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				
				com.badlogic.gdx.c.a.Hero hero = (com.badlogic.gdx.c.a.Hero) element;
						
				// preSolve repeats the landing test on every step. A hero that meets the flower
				// from below or the side therefore keeps passing through, even after beginContact.
				if (!(hero.getJumpControl().isNotRising() && hero.getFeetY() > BounceFlower.this.ag() + BounceFlower.this.ai())) {
					contact.setEnabled(false);
				}
			}
		});
	}
	
	@Override
	public void placeInArea(float x, float y, float width, float height){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		// height is ignored. For x 100 and width 60, the bottom-aligned point goes to 130 at y.
		a(x + width / 2, y, Align.bottom);
	}
}
