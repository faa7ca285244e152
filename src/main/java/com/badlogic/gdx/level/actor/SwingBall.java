/*
 * Provides a swing point the player grabs on touch: the body is a static sensor, and beginContact
 * hands this actor to Hero.grabSwing and records the vine count and achievement. Child actors hold
 * the ball image, an invisible pivot whose stage position getAnchor reports, and a hidden rope
 * image; showRope and showBall switch which of the two images is shown. reset clears actions and
 * rotation on the whole actor.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.util.Achievements;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.level2.type.ItemType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import coverage.probe.runtime.CoverageProbe;

public class SwingBall
  extends StaticPlatform
{
  Image ball;
  Actor pivot;
  Image image;
  /**
   * oX is the rope's starting rotation in degrees; oY is the offset applied to the ball, the
   * origin, the rope and the placed position.
   */
  float oX = -50.0F;
  float oY = -45.0F;
  Vector2 anchor = new Vector2();
  
  public SwingBall(World world, TextureRegion region)
  {
    super(world, region);
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.ball = new Image(region);
    addActor(this.ball);
    setSize(60.0F, 60.0F);
    // The ball is drawn 45 px left of and below the actor's origin, and the rotation origin is
    // shifted by the same amount from the ball's size.
    this.ball.moveBy(oY, oY);
    setOrigin(this.ball.getWidth() + oY, this.ball.getHeight() + oY);
    this.pivot = new Actor();
    addActor(this.pivot);
    this.pivot.setPosition(getWidth() / 2.0F, getHeight() / 2.0F, Align.center);
    // A zero-size actor centred in the 60 by 60 box lands at (30, 30); this move puts the pivot at
    // (5, 50).
    this.pivot.moveBy(-25.0F, 20.0F);
    this.image = UiFactory.createImage("gfx/qiuqian.png");
    addActor(this.image);
    this.image.setOrigin(getWidth() - 24.0F, getHeight());
    this.image.setRotation(this.oX);
    this.image.moveBy(-70.0F, oY + 30.0F);
    this.image.setVisible(false);
  }
  
  @Override
  public void placeInArea(float x, float y, float width, float height)
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    // Subtracting oY (-45) adds 45 to each coordinate, cancelling the ball's shift so its corner
    // lands on (x, y); e.g. x 100 puts the actor at 145 and the ball at 100. Width and height are
    // ignored.
    setPosition(x - this.oY, y - this.oY);
  }
  
  @Override
  public void createBody()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    super.createBody();
    // As a static sensor the player passes through while beginContact still fires.
    this.body.setType(BodyDef.BodyType.StaticBody);
    this.fixture.setSensor(true);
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
      public void beginContact(Collidable self, Collidable other, Contact contact)
      {
        CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
        ((Hero)other).grabSwing(SwingBall.this);
        GameState.levelCounts[ItemType.Vine.ordinal()] += 1;
        Achievements.add(Achievements.Goal.Swing, 1);
      }
    });
  }
  
  public void showRope()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.image.setVisible(true);
    this.ball.setVisible(false);
  }
  
  public void showBall()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.image.setVisible(false);
    this.ball.setVisible(true);
  }
  
  /**
   * Converts the pivot's local position to stage coordinates; the same Vector2 is returned every
   * call and overwritten on the next, so callers must copy it to keep it.
   */
  public Vector2 getAnchor()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    this.anchor.set(this.pivot.getX(), this.pivot.getY());
    localToStageCoordinates(this.anchor);
    return this.anchor;
  }
  
  @Override
  public void reset()
  {
    CoverageProbe.mark(CoverageProbe.isEnabled() ? 1 : 0);
    // Stops running actions and puts rotation back to 0, the rest pose.
    clearActions();
    setRotation(0.0F);
  }
}
