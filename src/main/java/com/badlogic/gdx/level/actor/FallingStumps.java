package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.actions.ArcProjectileAction;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.RandomUtil;
import com.badlogic.gdx.util.Achievements;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import coverage.probe.runtime.CoverageProbe;

public class FallingStumps
  extends StaticPlatform
{
  Image image;
  Fixture sensor;
  
  public FallingStumps(World paramWorld, TextureRegion paramTextureRegion)
  {
    super(paramWorld, paramTextureRegion);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.image = new Image(paramTextureRegion);
    addActor(this.image);
    setSize(this.image.getWidth(), this.image.getHeight());
  }
  
  @Override
  public void createBody()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    super.createBody();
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
    this.sensor.setUserData(new StageBody(ElementType.StageAirLandPhysic, new Rectangle(getX(), getY() + getHeight() + 1.0F, getWidth(), 0.0F)));
    localEdgeShape.dispose();
  }
  
  @Override
  protected void addListeners()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.contactHandlers.add(new CollisionDispatcher(ElementType.Player)
    {
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
      }
      
      @Override
      public void preSolve(Collidable paramAnonymousCollidable1, Collidable paramAnonymousCollidable2, Contact paramAnonymousContact, Manifold paramAnonymousManifold)
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        Hero localPlayer = (Hero)paramAnonymousCollidable2;
        if ((localPlayer.getJumpControl().isJumping()) && ((paramAnonymousManifold.getLocalNormal().y > 0.2F) || (paramAnonymousManifold.getLocalNormal().y < -0.2F))) {
          return;
        }
        GameState.levelCounts[ItemType.WoodBox.ordinal()] += 1;
        Achievements.add(Achievements.Goal.DestoryWoodenBox, 1);
        paramAnonymousContact.setEnabled(false);
        FallingStumps.this.image.setOrigin(Align.bottom);
        FallingStumps.this.image.addAction(Actions.sequence(new CallAction()
        {
          {
            CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
          }
          
          @Override
          public void invoke()
          {
            CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
            FallingStumps.this.destroyBody();
          }
        }, Actions.scaleTo(1.2F, 0.9F, 0.1F), Actions.delay(0.1F), new CallAction()
        {
          {
            CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
          }
          
          @Override
          public void invoke()
          {
            CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
            FallingStumps.this.spawnStumps();
          }
        }, Actions.visible(false)));
      }
    });
  }
  
  @Override
  public void reset()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.image.setScale(1.0F);
    this.image.setVisible(true);
    createBody();
  }
  
  final void spawnStumps()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    for (int i = 0; i < RandomUtil.range(2.0F, 3.0F); i++)
    {
      Image localImage = UiFactory.createImage("gfx/mutou1.png");
      localImage.setPosition(RandomUtil.range(0.0F, getWidth() - localImage.getWidth()), 0.0F);
      localImage.setOrigin(Align.center);
      localImage.setRotation(-45.0F);
      addActor(localImage);
      float f = localImage.getX() + localImage.getWidth() / 2.0F > getWidth() / 2.0F ? RandomUtil.range(0.0F, 10.0F) : RandomUtil.range(-10.0F, 0.0F);
      localImage.addAction(Actions.sequence(Actions.parallel(new ArcProjectileAction(f, 15.0F, -localImage.getHeight()), Actions.fadeOut(0.5F)), Actions.removeActor()));
    }
    for (int i = 0; i < RandomUtil.range(2.0F, 5.0F); i++)
    {
      Image localImage = UiFactory.createImage("gfx/mutou2.png");
      localImage.setPosition(RandomUtil.range(0.0F, getWidth() - localImage.getWidth()), getHeight() + 0.0F - localImage.getHeight());
      localImage.setOrigin(Align.center);
      localImage.setRotation(RandomUtil.range(0.0F, 360.0F));
      addActor(localImage);
      float f = localImage.getX() + localImage.getWidth() / 2.0F > getWidth() / 2.0F ? RandomUtil.range(0.0F, 10.0F) : RandomUtil.range(-10.0F, 0.0F);
      localImage.addAction(Actions.sequence(Actions.parallel(new ArcProjectileAction(f, 15.0F, -localImage.getHeight()), Actions.fadeOut(0.5F)), Actions.removeActor()));
    }
    for (int i = 0; i < RandomUtil.range(2.0F, 5.0F); i++)
    {
      Image localImage = UiFactory.createImage("gfx/mutou3.png");
      localImage.setPosition(RandomUtil.range(0.0F, getWidth() - localImage.getWidth()), getHeight() + 0.0F - localImage.getHeight());
      localImage.setOrigin(Align.center);
      localImage.setRotation(RandomUtil.range(0.0F, 360.0F));
      addActor(localImage);
      float f = localImage.getX() + localImage.getWidth() / 2.0F > getWidth() / 2.0F ? RandomUtil.range(0.0F, 10.0F) : RandomUtil.range(-10.0F, 0.0F);
      localImage.addAction(Actions.sequence(Actions.parallel(new ArcProjectileAction(f, 15.0F, -localImage.getHeight()), Actions.fadeOut(0.5F)), Actions.removeActor()));
    }
    SoundManager.playSound("mfx/hit_block.mp3");
  }
}
