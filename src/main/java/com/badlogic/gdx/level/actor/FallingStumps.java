/*
 * Turns a platform into a stump that breaks when the player touches it in a qualifying way.
 * createBody adds a top edge fixture, and registerContacts attaches a Player dispatcher whose
 * preSolve decides whether a contact breaks it. A break disables that contact, bumps the wood-box
 * count and achievement, then runs one action sequence on the image that removes the body,
 * squashes the image, spawns flying fragments through spawnStumps and hides it. reset restores
 * scale and visibility and builds the body again, so the stump can only be stood on again after
 * reset.
 */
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
  /**
   * Main graphic; the break sequence changes its scale and visibility, and reset puts them back.
   */
  Image image;
  /**
   * Top edge fixture added in createBody; its StageBody user data marks it as land.
   */
  Fixture sensor;
  
  public FallingStumps(World world, TextureRegion region)
  {
    super(world, region);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.image = new Image(region);
    addActor(this.image);
    setSize(this.image.getWidth(), this.image.getHeight());
  }
  
  @Override
  public void createBody()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    super.createBody();
    FixtureDef fixtureDef = new FixtureDef();
    EdgeShape edge = new EdgeShape();
    float halfWidth = PhysicsUnits.toMeters(getWidth()) / 2.0F;
    // Half extents in meters; the height is padded by 2 pixels, so the edge lies one pixel beyond
    // half the sprite height.
    float halfHeight = PhysicsUnits.toMeters(getHeight() + 2.0F) / 2.0F;
    // top edge with ghost vertices extending past both ends
    edge.set(-halfWidth, halfHeight, halfWidth, halfHeight);
    // Ghost vertices three half-widths out let Box2D treat the edge as part of a longer flat
    // surface, so a body sliding over an end does not snag on its corner; e.g. with half-width h
    // the edge runs from -h to h and its neighbours sit at -3h and 3h.
    edge.setVertex0(-halfWidth * 3.0F, halfHeight);
    edge.setVertex3(halfWidth * 3.0F, halfHeight);
    fixtureDef.shape = edge;
    this.sensor = this.body.createFixture(fixtureDef);
    // The bounds line mirrors the edge: full width, zero height, one pixel above the actor's top.
    this.sensor.setUserData(new StageBody(ElementType.StageAirLandPhysic, new Rectangle(getX(), getY() + getHeight() + 1.0F, getWidth(), 0.0F)));
    // createFixture copies the shape, so the native shape can be freed right after.
    edge.dispose();
  }
  
  @Override
  protected void registerContacts()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.dispatchers.add(new CollisionDispatcher(ElementType.Player)
    {
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
      }
      
      @Override
      public void preSolve(Collidable self, Collidable other, Contact contact, Manifold manifold)
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        Hero player = (Hero)other;
        // A jumping player whose contact normal has a y component beyond ±0.2 is left alone; any
        // other contact, such as one from a player who is not jumping, breaks the stump. E.g.
        // normal y 0.9 while jumping returns here, normal y 0.1 while jumping falls through.
        if ((player.getJumpControl().isJumping()) && ((manifold.getLocalNormal().y > 0.2F) || (manifold.getLocalNormal().y < -0.2F))) {
          return;
        }
        GameState.levelCounts[ItemType.WoodBox.ordinal()] += 1;
        Achievements.add(Achievements.Goal.DestoryWoodenBox, 1);
        // Disabling the contact for this step lets the player pass instead of being pushed by a
        // body that is about to be removed.
        contact.setEnabled(false);
        // Scaling from the bottom keeps the base in place while the squash widens the image.
        FallingStumps.this.image.setOrigin(Align.bottom);
        // Order matters: the body goes first so nothing collides during the 0.1 s squash and 0.1 s
        // delay, fragments appear next, and the image is hidden last.
        FallingStumps.this.image.addAction(Actions.sequence(new CallAction()
        {
          {
            CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
          }
          
          @Override
          public void invoke()
          {
            CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
            FallingStumps.this.removeBody();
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
    // Undoes what the break sequence changed before the body is rebuilt.
    this.image.setScale(1.0F);
    this.image.setVisible(true);
    createBody();
  }
  
  final void spawnStumps()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    // The loop limit is drawn again from RandomUtil at each test, so the piece count varies per
    // call; this group starts at the actor's bottom, tilted -45 degrees.
    for (int i = 0; i < RandomUtil.random(2.0F, 3.0F); i++)
    {
      Image piece = UiFactory.createImage("gfx/mutou1.png");
      piece.setPosition(RandomUtil.random(0.0F, getWidth() - piece.getWidth()), 0.0F);
      piece.setOrigin(Align.center);
      piece.setRotation(-45.0F);
      addActor(piece);
      // Horizontal speed sends each piece away from the actor's centre: with width 100 and a 20 px
      // piece at x 50 the centre is 60 > 50, so vx comes from 0 to 10; at x 10 the centre 30 gives
      // -10 to 0.
      float vx = piece.getX() + piece.getWidth() / 2.0F > getWidth() / 2.0F ? RandomUtil.random(0.0F, 10.0F) : RandomUtil.random(-10.0F, 0.0F);
      // The piece fades over 0.5 s alongside its arc and is removed from the actor once the
      // parallel pair ends.
      piece.addAction(Actions.sequence(Actions.parallel(new ArcProjectileAction(vx, 15.0F, -piece.getHeight()), Actions.fadeOut(0.5F)), Actions.removeActor()));
    }
    for (int i = 0; i < RandomUtil.random(2.0F, 5.0F); i++)
    {
      Image piece = UiFactory.createImage("gfx/mutou2.png");
      // Pieces in this group start with their tops flush with the actor's top and a random spin.
      piece.setPosition(RandomUtil.random(0.0F, getWidth() - piece.getWidth()), getHeight() + 0.0F - piece.getHeight());
      piece.setOrigin(Align.center);
      piece.setRotation(RandomUtil.random(0.0F, 360.0F));
      addActor(piece);
      float vx = piece.getX() + piece.getWidth() / 2.0F > getWidth() / 2.0F ? RandomUtil.random(0.0F, 10.0F) : RandomUtil.random(-10.0F, 0.0F);
      piece.addAction(Actions.sequence(Actions.parallel(new ArcProjectileAction(vx, 15.0F, -piece.getHeight()), Actions.fadeOut(0.5F)), Actions.removeActor()));
    }
    for (int i = 0; i < RandomUtil.random(2.0F, 5.0F); i++)
    {
      Image piece = UiFactory.createImage("gfx/mutou3.png");
      piece.setPosition(RandomUtil.random(0.0F, getWidth() - piece.getWidth()), getHeight() + 0.0F - piece.getHeight());
      piece.setOrigin(Align.center);
      piece.setRotation(RandomUtil.random(0.0F, 360.0F));
      addActor(piece);
      float vx = piece.getX() + piece.getWidth() / 2.0F > getWidth() / 2.0F ? RandomUtil.random(0.0F, 10.0F) : RandomUtil.random(-10.0F, 0.0F);
      piece.addAction(Actions.sequence(Actions.parallel(new ArcProjectileAction(vx, 15.0F, -piece.getHeight()), Actions.fadeOut(0.5F)), Actions.removeActor()));
    }
    SoundManager.playSound("mfx/hit_block.mp3");
  }
}
