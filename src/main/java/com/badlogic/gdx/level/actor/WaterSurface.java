package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.Achievements;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.StageBody;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.level2.type.ItemType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import coverage.probe.runtime.CoverageProbe;

public class WaterSurface
  extends StaticPlatform
{
  AnimationActor animation;
  Fixture sensor;
  
  public WaterSurface(World paramWorld, TextureRegion paramTextureRegion)
  {
    super(paramWorld, paramTextureRegion);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    Array<TextureRegion> localArray = new Array<>();
    for (int i = 1; i <= 3; i++) {
      localArray.add(UiFactory.getRegion(String.format("gfx/shuizhu%d.png", new Object[] { Integer.valueOf(i) })));
    }
    this.animation = new AnimationActor();
    this.animation.setFrames(localArray, 0.07F);
    this.animation.setLooping(true);
    this.animation.setRemoveOnFinish(false);
    addActor(this.animation);
    setSize(65.0F, 80.0F);
    this.animation.setPosition(getWidth() / 2.0F, getHeight() / 2.0F, Align.center);
  }
  
  @Override
  public void createBody()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    super.createBody();
    this.fixture.setSensor(true);
    FixtureDef localFixtureDef = new FixtureDef();
    EdgeShape localEdgeShape = new EdgeShape();
    float f1 = PhysicsUnits.toMeters(getWidth()) / 2.0F;
    float f2 = PhysicsUnits.toMeters(getHeight() + 2.0F) / 2.0F;
    // top edge with ghost vertices extending past both ends
    localEdgeShape.set(-f1, f2, f1, f2);
    localEdgeShape.setVertex0(-f1 * 3.0F, f2);
    localEdgeShape.setVertex3(f1 * 3.0F, f2);
    localFixtureDef.shape = localEdgeShape;
    this.sensor = this.body.createFixture(localFixtureDef);
    this.sensor.setUserData(new StageBody(ElementType.StageAirLandPhysic, new Rectangle(getX(), getY() + getHeight() + 1.0F, getWidth(), 0.0F))
    {
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
      }
      
      @Override
      public void preSolve(Collidable paramAnonymousCollidable, Contact paramAnonymousContact, Manifold paramAnonymousManifold)
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        if (paramAnonymousCollidable.getCategory() == ElementType.Player)
        {
          Hero localPlayer = (Hero)paramAnonymousCollidable;
          if (localPlayer.getState() == Hero.PlayerState.runing)
          {
            GameState.levelCounts[ItemType.JumpWater.ordinal()] += 1;
            Achievements.add(Achievements.Goal.TreadFountains, 1);
            localPlayer.getJumpControl().setJumpCount(0);
            localPlayer.jump();
          }
        }
      }
    });
    localEdgeShape.dispose();
  }
  
  @Override
  public void hit(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    setPosition(paramFloat3 / 2.0F + paramFloat1, paramFloat2, Align.bottom);
  }
}
