/*
 * A bonus pickup that the hero can collect. While the hero's magnet is active, each frame compares
 * the distance between the item's and the hero's centres with 400 and calls collect when it is
 * closer. collect removes the body and runs a staggered move effect, plus a per-frame action that
 * keeps aiming that effect at the hero's current centre. When the item is close enough, that
 * action calls onFirstCollect if it has not run yet, which finish can also do.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.c.a.Hero;

import trace.runtime.probe.CoverageProbe;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;

public class BonusItem extends PhysicsElement {
	/**
	 * Shared by every bonus item: collect adds one and the follow action takes one away when it
	 * ends, so items collected together get staggered delays.
	 */
	static int activeCount;
	
	protected com.badlogic.gdx.graphics.g2d.TextureRegion region;
	/**
	 * collected stops a second collect or a later finish, and triggered makes onFirstCollect run
	 * at most once across collect and finish.
	 */
	protected boolean active = true, visible = true, circular, triggered, collected = false;
	/**
	 * These vectors are reused on every check instead of being allocated each frame.
	 */
	protected Vector2 bonusCenter = new Vector2(), playerCenter = new Vector2();

	public BonusItem(World world, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		super(world);
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		a(48, 48);
		this.region = region;
		category=ElementType.Bonus;
	}

	@Override
	public void a(float delta) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		super.a(delta);
		if (GameState.hero != null) {
			checkCollision();
			if (ad() && Math.abs(af() - GameState.hero.af()) > com.badlogic.gdx.v.Display.width)
				d(false);
			else if (!ad())
				d(true);
		}
	}
	protected void checkCollision(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// Setting active to false in collect ends these checks after the first pickup.
		if (GameState.hero.isMagnetActive() && active) {
			bonusCenter.b(af() + ah()/2, ag() + ai()/2);
			playerCenter.b(GameState.hero.af() + GameState.hero.ah()/2, GameState.hero.ag() + GameState.hero.ai()/2);
			if (Vector2.a(bonusCenter.d - playerCenter.d, bonusCenter.e - playerCenter.e) < 400) {
				collect();
			}
		}
	}
	
	public void collect() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		if(collected||GameState.hero==null){
			//prevents double collecting of an item
			return;
		}
		final Hero hero=GameState.hero;
		collected = true;
		active = false;
		final com.badlogic.gdx.u.a.a.MoveToAction effect =com.badlogic.gdx.u.a.a.a_2.a(hero.ah()/2,hero.ai()/2,Align.center,0.25f,com.badlogic.gdx.math.Interpolation.l);
		setTracking(false);
		removeBody();
		// The delay is activeCount times 0.02s, so with two items already in flight the next one
		// waits 0.04s.
		a(com.badlogic.gdx.u.a.a.a_2.a(com.badlogic.gdx.u.a.a.a_2.d(activeCount * .02f),
				com.badlogic.gdx.u.a.a.a_2.a(-1, effect)));
		activeCount++;
		
		// This returns false to keep running, including while there is no hero. It returns true
		// and ends once the distance between centres is no more than half the hero's ah().
		a(new com.badlogic.gdx.u.a.a_2(){
			{
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
			}

			@Override
			public boolean a(float delta) {
				CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				if (GameState.hero != null) {
					Hero hero=GameState.hero;
					effect.a(hero.af()+hero.ah()/2, hero.ag()+hero.ai()/2, Align.center);
					float dist=Vector2.a(hero.af()+hero.ah()/2 - BonusItem.this.af()-BonusItem.this.ah()/2, hero.ag()+hero.ai()/2 - BonusItem.this.ag()-BonusItem.this.ai()/2);
					if (dist <= hero.ah()/2) {
						if(!triggered){
							triggered=true;
							onFirstCollect();
						}
						BonusItem.this.u_();
						// This balances the increment made in collect once the item reaches the
						// hero.
						activeCount--;
						return true;
					}
				}
				return false;
			}
		});
	}
	
	@Override
	public boolean canInteractWith(Collidable other) {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		switch(other.getCategory()){
		// Only these three categories interact; every other category falls through to false.
		case Player:case StageAirLandPhysic:case StagePhysic:return true;
		}
		return false;
	}

	@Override
	public void createBody() {
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		if (circular)
			createCircleBody(af(), ag(), ah() / 2);
		else
			a(af(), ag(), ah(), ai());
		fixture.a(true);
		body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody);
	}
	
	public void finish(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
		// An item that is already collected is skipped, so finish never removes it a second time.
		if(!collected){
			if(!triggered){
				triggered=true;
				onFirstCollect();
			}
			a(UiFactory.createAction(new CallAction(){
				{
					CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
				}

				@Override
				public void invoke() {
					CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
					BonusItem.this.removeBody();
					BonusItem.this.u_();
				}
			}));
		}
	}
	
	/** called once, when the bonus item is first collected or finished
	 */
	protected void onFirstCollect(){
		CoverageProbe.record(CoverageProbe.isEnabled() ? 1 : 0);
	}
}
