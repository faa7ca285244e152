/*
 * Runs a thin platform that shifts vertically for a short time after a jumping player touches it.
 * The actor moves itself in act, and a kinematic Box2D body built once in createBody is given each
 * frame the velocity that keeps it at the actor's height. The triggered flag is set from the
 * fixture's preSolve and read by updateMovement; reset clears it and restarts the timer.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.StageBody;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import coverage.probe.runtime.CoverageProbe;

public class MovingPlatform
  extends StaticPlatform
{
  Image image;
  Body kinematicBody;
  /**
   * Platform width in pixels, also the length of the edge fixture.
   */
  float edgeWidth = 100.0F;
  float speed = 200.0F;
  boolean movesUp;
  boolean triggered;
  /**
   * Seconds of movement left after triggering; at 200 px/s a full 0.5 s run covers about 100 px.
   */
  float timeLeft = 0.5F;
  
  public MovingPlatform(World world, TextureRegion region, boolean movesUp)
  {
    super(world, region);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.movesUp = movesUp;
    this.image = new Image(region);
    setSize(this.edgeWidth, 0.0F);
    addActor(this.image);
    // The image's top-centre sits at half width and 20 px up, so the graphic hangs below the
    // zero-height actor.
    this.image.setPosition(getWidth() / 2.0F, 20.0F, Align.top);
  }
  
  @Override
  public void createBody()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.locationX = getX();
    this.locationY = getY();
    this.edgeBounds.set(getX(), getY(), getWidth(), getHeight());
    // The body is made only once; later createBody calls just refresh the stored location and
    // bounds.
    if (this.kinematicBody == null)
    {
      BodyDef bodyDef = new BodyDef();
      bodyDef.type = BodyDef.BodyType.KinematicBody;
      bodyDef.fixedRotation = true;
      bodyDef.gravityScale = 0.0F;
      // Body origin is the actor's horizontal centre at its bottom, matching the edge centred on x
      // = 0.
      bodyDef.position.set(PhysicsUnits.toMeters(getX() + getWidth() / 2.0F), PhysicsUnits.toMeters(getY()));
      this.kinematicBody = this.world.createBody(bodyDef);
      EdgeShape edge = new EdgeShape();
      edge.set(PhysicsUnits.toMeters(-this.edgeWidth / 2.0F), 0.0F, 
        PhysicsUnits.toMeters(this.edgeWidth / 2.0F), 0.0F);
      FixtureDef fixtureDef = new FixtureDef();
      fixtureDef.shape = edge;
      this.fixture = this.kinematicBody.createFixture(fixtureDef);
      // The StageBody receives the same edgeBounds instance that act updates every frame.
      this.fixture.setUserData(new StageBody(ElementType.StageAirLandPhysic, this.edgeBounds)
      {
        {
          CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        }
        
        @Override
        public void preSolve(Collidable other, Contact contact, Manifold manifold)
        {
          CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
          // Only the first contact from a jumping or double-jumping player counts; once triggered,
          // the check is skipped until reset.
          if ((other.getCategory() == ElementType.Player) && (!MovingPlatform.this.triggered))
          {
            Hero player = (Hero)other;
            if ((player.getJumpControl().isDoubleJumping()) || (player.getJumpControl().isJumping())) {
              MovingPlatform.this.triggered = true;
            }
          }
        }
      });
      edge.dispose();
    }
  }
  
  @Override
  public void act(float delta)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    super.act(delta);
    updateMovement(delta);
    // Keeps edgeBounds in step with the position just changed by updateMovement.
    this.edgeBounds.set(getX(), getY(), getWidth(), getHeight());
  }
  
  @Override
  public void reset()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.triggered = false;
    this.timeLeft = 0.5F;
    super.reset();
  }
  
  private void updateMovement(float delta)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    // Movement stops once timeLeft is zero or below, so the last frame can carry it slightly past
    // 0.5 s.
    if ((this.triggered) && (this.timeLeft > 0.0F))
    {
      this.timeLeft -= delta;
      if (this.movesUp) {
        moveBy(0.0F, this.speed * delta);
      } else {
        moveBy(0.0F, -this.speed * delta);
      }
    }
    // The delta check avoids dividing by zero; e.g. actor at 3.0 m, body at 2.9 m, delta 0.02 s
    // gives vy 5 m/s, which puts the body on the actor's height after a step of that length.
    if ((this.kinematicBody != null) && (delta != 0.0F))
    {
      // velocity that brings the body to the actor's height within this frame
      float vy = (PhysicsUnits.toMeters(getY()) - this.kinematicBody.getPosition().y) / delta;
      this.kinematicBody.setLinearVelocity(0.0F, vy);
    }
  }
}
