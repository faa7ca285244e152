/*
 * Drives a rolling obstacle that stays still until the hero comes within range. It then turns its
 * image with the body each update and kills the hero on contact. q_ saves the start point in a and
 * b_6 and builds a circle body. reset removes that body, clears rolling, moves back to the saved
 * point and calls q_ again. Stage elements below its midline keep contact while higher ones pass
 * through, and shatter swaps the body for a queued arc action.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

import coverage.agent.runtime.CoverageProbe;

public class Boulder extends com.badlogic.gdx.enemy.StaticPlatform {

	public Boulder(World world, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		
		super(world, region);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		image = new com.badlogic.gdx.u.a.b.b_2(region);
		a(image);
		
		a(85f, 85f);
		image.a(ah() / 2, ai() / 2, Align.center);
		image.d(Align.center);
	}
	
	@Override
	public boolean shouldCollide(com.badlogic.gdx.level2.Collidable element) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		switch(element.getCategory()) {
		
		case Player:
		case StageAirLandPhysic:
		case StagePhysic:
			return true;
	
			default:
				return false;
		}
	}

	@Override
	public void a(float delta){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		super.a(delta);
		
		if (body != null){
			
			if (rolling){
				
				// 57.295776 is 180/π, so body.c() is scaled from radians to degrees before it
				// reaches image.o.
				image.o(body.c() * 57.295776f);
				body.a(30f);			
			}else{
				
				startRollingWhenHeroNear();
			}
		}
	}
	
	private void startRollingWhenHeroNear(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		// With af() at 3000, rolling starts once hero.af() passes 2000, for example at 2001. A
		// null hero leaves rolling false.
		if ((com.badlogic.gdx.config.GameState.hero != null) && com.badlogic.gdx.config.GameState.hero.af() > af() - 1000){
			
			rolling = true;
		}
	}
	
	@Override
	public void q_(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		// reset returns to the point saved here, so q_ must first run while the boulder sits at
		// its start.
		a = af();
		b_6 = ag();
		
		// The circle is centred at af() + ah()/2, ag() + ai()/2 and its radius is half of ah().
		createCircleBody(af() + ah() / 2, ag() + ai() / 2, ah() / 2);
		fixture.a(100f);
		body.e();
	}
	
	@Override
	protected void registerContacts(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		dispatchers.a(new com.badlogic.gdx.level2.CollisionDispatcher(com.badlogic.gdx.level2.types.ElementType.Player) {
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void preSolve(com.badlogic.gdx.level2.Collidable collidable, com.badlogic.gdx.level2.Collidable element, Contact contact, Manifold oldManifold) {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			
				// The cast holds because this dispatcher is registered for ElementType.Player
				// alone.
				com.badlogic.gdx.c.a.Hero hero = (com.badlogic.gdx.c.a.Hero) element;
				
				if (!hero.isDead()){
					hero.kill();
				}
				contact.setEnabled(false); // the player never collides with this platform
			}
		});
		
		dispatchers.a(new com.badlogic.gdx.level2.CollisionDispatcher(com.badlogic.gdx.level2.types.ElementType.StageAirLandPhysic) {
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void preSolve(com.badlogic.gdx.level2.Collidable collidable, com.badlogic.gdx.level2.Collidable element, Contact contact, Manifold oldManifold) {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			
				// Elements whose y is above ag() + ai()/2 pass through; those at or below it keep
				// the contact.
				if (element.getPosition().y > Boulder.this.ag() + Boulder.this.ai() / 2){
					contact.setEnabled(false);
				}
			}
		});
	}
	
	@Override
	public void reset(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		X();
		removeBody();
		
		rolling = false;
		
		// move it back to its initial state
		c(a, b_6);
		q_();
	}
	
	public void shatter(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		a(new com.badlogic.gdx.actions.CallAction(){
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void invoke() {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				
				Boulder.this.removeBody();
				Boulder.this.d(Align.center);
				// Each shatter draws fresh random values in 10 to 30 and 20 to 40. The third
				// argument is -1.5 times ai().
				Boulder.this.a(new com.badlogic.gdx.actions.ArcProjectileAction(com.badlogic.gdx.util.RandomUtil.random(10f, 30f), com.badlogic.gdx.util.RandomUtil.random(20f, 40f),
						-Boulder.this.ai() * 1.5f));
			}
		});
	}
	
	/**
	 * Set only by startRollingWhenHeroNear and cleared only by reset.
	 */
	boolean rolling;
	com.badlogic.gdx.u.a.b.b_2 image;
}
