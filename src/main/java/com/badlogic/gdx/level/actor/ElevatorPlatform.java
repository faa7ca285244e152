package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;

import coverage.agent.runtime.CoverageProbe;

public class ElevatorPlatform extends com.badlogic.gdx.enemy.StaticPlatform {

	public ElevatorPlatform(World world, boolean up) {
		
		super(world, null);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		f = up;
		
		k_3 = com.badlogic.gdx.v.UiFactory.getRegion("gfx/shangsheng.png");
		l = com.badlogic.gdx.v.UiFactory.getRegion("gfx/xiajiang.png");
		
		if (up){
			d = new com.badlogic.gdx.u.a.b.b_2(k_3);
		}else{
			d = new com.badlogic.gdx.u.a.b.b_2(l);
		}
		
		a(g, 0f);
		
		a(d);
		d.a(ah() / 2, 40f, Align.top);
	}
	
	@Override
	public void q_(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		if (e != null){
			world.destroyBody(e);
		}
		
		a = af();
		b_6 = ag();
		
		edgeBounds.a(af(), ag(), ah(), ai());
		
		BodyDef bodyDef = new BodyDef();
		bodyDef.a = BodyDef.BodyType.KinematicBody;
		bodyDef.j = true;
		bodyDef.m = 0f;
		bodyDef.b_4.b(com.badlogic.gdx.util.PhysicsUnits.toMeters(af() + ah() / 2), com.badlogic.gdx.util.PhysicsUnits.toMeters(ag()));
		e = world.createBody(bodyDef);
		
		EdgeShape shape = new EdgeShape();
		shape.set(com.badlogic.gdx.util.PhysicsUnits.toMeters(-g / 2), 0f, com.badlogic.gdx.util.PhysicsUnits.toMeters(g / 2), 0f);
		
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.a = shape;
		
		fixture = e.createFixture(fixtureDef);
		fixture.a(new com.badlogic.gdx.level2.StageBody(com.badlogic.gdx.level2.types.ElementType.StageAirLandPhysic, edgeBounds));
		
		shape.c();
	}
	
	@Override
	public void a(float delta){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		super.a(delta);
		
		b(delta);
		
		edgeBounds.a(af(), ag(), ah(), ai());
		
		// drive the kinematic body so it follows the actor's vertical position
		if (e != null && delta != 0){
			float v_yTransfer = (com.badlogic.gdx.util.PhysicsUnits.toMeters(ag()) - e.b().e) / delta;
			
			e.setLinearVelocity(0f, v_yTransfer);
		}
	}
	
	
	private void b(float delta){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		
		if (f){
			
			d(0f, h * delta);
			
			if (ag() >= j){
				
				f = false;
				d.a(new com.badlogic.gdx.u.a.c.i(l));
			}
		}else{
			
			d(0f, -h * delta);
			
			if (ag() <= i){
				
				f = true;
				d.a(new com.badlogic.gdx.u.a.c.i(k_3));
			}
		}
	}
	
	float g = 22 * 10;
	
	com.badlogic.gdx.graphics.g2d.TextureRegion k_3;
	com.badlogic.gdx.graphics.g2d.TextureRegion l;
	
	com.badlogic.gdx.u.a.b.b_2 d;
	
	float h = 192;
	float i = 192;
	float j = 192 * 3;
	
	boolean f;
	
	
	Body e;
}
