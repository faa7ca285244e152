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
  float edgeWidth = 100.0F;
  float speed = 200.0F;
  boolean movesUp;
  boolean triggered;
  float timeLeft = 0.5F;
  
  public MovingPlatform(World paramWorld, TextureRegion paramTextureRegion, boolean paramBoolean)
  {
    super(paramWorld, paramTextureRegion);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.movesUp = paramBoolean;
    this.image = new Image(paramTextureRegion);
    setSize(this.edgeWidth, 0.0F);
    addActor(this.image);
    this.image.setPosition(getWidth() / 2.0F, 20.0F, Align.top);
  }
  
  @Override
  public void createBody()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.locationX = getX();
    this.locationY = getY();
    this.animationBounds.set(getX(), getY(), getWidth(), getHeight());
    if (this.kinematicBody == null)
    {
      BodyDef localBodyDef = new BodyDef();
      localBodyDef.type = BodyDef.BodyType.KinematicBody;
      localBodyDef.fixedRotation = true;
      localBodyDef.gravityScale = 0.0F;
      localBodyDef.position.set(PhysicsUnits.toMeters(getX() + getWidth() / 2.0F), PhysicsUnits.toMeters(getY()));
      this.kinematicBody = this.world.createBody(localBodyDef);
      EdgeShape localEdgeShape = new EdgeShape();
      localEdgeShape.set(PhysicsUnits.toMeters(-this.edgeWidth / 2.0F), 0.0F, 
        PhysicsUnits.toMeters(this.edgeWidth / 2.0F), 0.0F);
      FixtureDef localFixtureDef = new FixtureDef();
      localFixtureDef.shape = localEdgeShape;
      this.fixture = this.kinematicBody.createFixture(localFixtureDef);
      this.fixture.setUserData(new StageBody(ElementType.StageAirLandPhysic, this.animationBounds)
      {
        {
          CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        }
        
        @Override
        public void preSolve(Collidable paramAnonymousCollidable, Contact paramAnonymousContact, Manifold paramAnonymousManifold)
        {
          CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
          if ((paramAnonymousCollidable.getCategory() == ElementType.Player) && (!MovingPlatform.this.triggered))
          {
            Hero localPlayer = (Hero)paramAnonymousCollidable;
            if ((localPlayer.getJumpControl().isDoubleJumping()) || (localPlayer.getJumpControl().isJumping())) {
              MovingPlatform.this.triggered = true;
            }
          }
        }
      });
      localEdgeShape.dispose();
    }
  }
  
  @Override
  public void act(float paramFloat)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    super.act(paramFloat);
    updateMovement(paramFloat);
    this.animationBounds.set(getX(), getY(), getWidth(), getHeight());
  }
  
  @Override
  public void reset()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.triggered = false;
    this.timeLeft = 0.5F;
    super.reset();
  }
  
  private void updateMovement(float paramFloat)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    if ((this.triggered) && (this.timeLeft > 0.0F))
    {
      this.timeLeft -= paramFloat;
      if (this.movesUp) {
        moveBy(0.0F, this.speed * paramFloat);
      } else {
        moveBy(0.0F, -this.speed * paramFloat);
      }
    }
    if ((this.kinematicBody != null) && (paramFloat != 0.0F))
    {
      // velocity that brings the body to the actor's height within this frame
      float f = (PhysicsUnits.toMeters(getY()) - this.kinematicBody.getPosition().y) / paramFloat;
      this.kinematicBody.setLinearVelocity(0.0F, f);
    }
  }
}
