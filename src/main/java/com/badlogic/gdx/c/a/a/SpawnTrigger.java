/*
 * Acts as a one-shot spawn point. On the first hero contact it reports itself to the hero and adds
 * a Caveman to ab() at x = af() + 494, y = -man.ai(). It then queues a step toward y = ag()
 * followed by the Caveman's createBody, and schedules removal of its own body. q_ builds the
 * parent's body and then sets fixture.a(true) and the StaticBody type. reset rebuilds the body and
 * applies d(true), so the trigger can fire again.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

import coverage.agent.runtime.CoverageProbe;

public class SpawnTrigger extends com.badlogic.gdx.enemy.StaticPlatform {

	public SpawnTrigger(World world, com.badlogic.gdx.graphics.g2d.TextureRegion textureRegion) {
		
		super(world, textureRegion);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		a(25f, 30f);
		
		image = new com.badlogic.gdx.u.a.b.b_2(textureRegion);
		a(image);
		
		image.a(0f, ai() / 2, Align.center);
	}
	
	@Override
	public void q_(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		super.q_();
		
		// Both settings come after super.q_(), so they replace whatever the parent's q_ set.
		fixture.a(true);
		body.a(BodyDef.BodyType.StaticBody);
	}
	
	public com.badlogic.gdx.graphics.g2d.TextureRegion getRegion(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		return region;
	}

	@Override
	public void placeInArea(float x, float y, float width, float height){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		// x moves right by ah()/2 before the parent places the trigger. For example, x 200 with
		// ah() 25 reaches the parent as 212.5.
		super.placeInArea(ah() / 2 + x, y, width, height);
	}
	
	@Override
	protected void registerContacts(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		dispatchers.a(new com.badlogic.gdx.level2.CollisionDispatcher(com.badlogic.gdx.level2.types.ElementType.Player) {
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void beginContact(com.badlogic.gdx.level2.Collidable collidable, com.badlogic.gdx.level2.Collidable element, Contact contact) {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				
				((com.badlogic.gdx.c.a.Hero) element).passSpawnTrigger(SpawnTrigger.this);
				
				// createBody sits inside the CallAction that follows the a_2 step, so the Caveman
				// has no body when it is created.
				com.badlogic.gdx.enemies.Caveman man = new com.badlogic.gdx.enemies.Caveman(SpawnTrigger.this.world);
				SpawnTrigger.this.ab().a(man);
				man.c(SpawnTrigger.this.af() + 494f, -man.ai());
				
				// slide the spawned actor up to this trigger, then let it start
				man.a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.a(494f + SpawnTrigger.this.af(), SpawnTrigger.this.ag(), 0.3f), 
						new com.badlogic.gdx.actions.CallAction(man){
							{
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
							}

							@Override
							public void invoke() {
								CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
								((com.badlogic.gdx.enemies.Caveman) target).createBody();
							}
						}));
				
				SpawnTrigger.this.disappear();
			}
		});
	}
	
	protected void disappear(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		// removeBody is deferred into an action because Box2D locks the world during contact
		// callbacks, and disappear is called from beginContact.
		a(new com.badlogic.gdx.actions.CallAction(){
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public void invoke() {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				
				SpawnTrigger.this.removeBody();
				SpawnTrigger.this.d(false);
			}
		});
	}
	
	@Override
	public void reset(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		// q_ builds the body again, and d(true) undoes the d(false) applied by disappear.
		q_();
		d(true);
	}
	
	 com.badlogic.gdx.u.a.b.b_2 image;
}
