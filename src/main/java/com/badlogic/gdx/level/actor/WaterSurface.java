/*
 * Makes a fountain that bounces a running player upward. The constructor builds a looping
 * three-frame animation centred in a 65 by 80 box. createBody turns the base fixture into a sensor
 * and adds a solid top edge whose preSolve, when a player in the runing state touches it, zeroes
 * the jump count, calls jump and records the count and achievement. placeInArea centres the actor
 * on the bottom of the given area.
 */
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
  
  public WaterSurface(World world, TextureRegion region)
  {
    super(world, region);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    Array<TextureRegion> frames = new Array<>();
    // Frame names are built from the indexes 1 to 3.
    for (int i = 1; i <= 3; i++) {
      frames.add(UiFactory.getRegion(String.format("gfx/shuizhu%d.png", new Object[] { Integer.valueOf(i) })));
    }
    this.animation = new AnimationActor();
    // 0.07 s per frame gives about 0.21 s per loop; with removal off the actor stays after each
    // cycle.
    this.animation.setFrames(frames, 0.07F);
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
    // The base fixture becomes a sensor so the player meets only the top edge added below.
    this.fixture.setSensor(true);
    FixtureDef fixtureDef = new FixtureDef();
    EdgeShape edge = new EdgeShape();
    float halfWidth = PhysicsUnits.toMeters(getWidth()) / 2.0F;
    // Height padded by 2 pixels puts the edge one pixel beyond half the box height.
    float halfHeight = PhysicsUnits.toMeters(getHeight() + 2.0F) / 2.0F;
    // top edge with ghost vertices extending past both ends
    edge.set(-halfWidth, halfHeight, halfWidth, halfHeight);
    // Ghost vertices at three half-widths let a body slide over either end without catching on the
    // corner.
    edge.setVertex0(-halfWidth * 3.0F, halfHeight);
    edge.setVertex3(halfWidth * 3.0F, halfHeight);
    fixtureDef.shape = edge;
    this.sensor = this.body.createFixture(fixtureDef);
    this.sensor.setUserData(new StageBody(ElementType.StageAirLandPhysic, new Rectangle(getX(), getY() + getHeight() + 1.0F, getWidth(), 0.0F))
    {
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
      }
      
      @Override
      public void preSolve(Collidable other, Contact contact, Manifold manifold)
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        if (other.getCategory() == ElementType.Player)
        {
          Hero player = (Hero)other;
          // Only the runing state triggers the bounce; a player touching it in any other state
          // gets nothing here.
          if (player.getState() == Hero.PlayerState.runing)
          {
            GameState.levelCounts[ItemType.JumpWater.ordinal()] += 1;
            Achievements.add(Achievements.Goal.TreadFountains, 1);
            // The jump count is zeroed before jump, so the bounce starts from a fresh count
            // whatever jumps were used before.
            player.getJumpControl().setJumpCount(0);
            player.jump();
          }
        }
      }
    });
    edge.dispose();
  }
  
  @Override
  public void placeInArea(float x, float y, float width, float height)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    // Bottom-centre goes to the middle of the area's bottom; e.g. x 200 and width 100 place it at
    // 250, y. The area's height is ignored.
    setPosition(width / 2.0F + x, y, Align.bottom);
  }
}
