/*
 * A static platform whose only collision shape is a line along its top, and which gives way
 * shortly after the player lands on it. createBody reads the actor's size, which the constructor
 * takes from the image, and swaps the inherited fixture for that edge. The Player dispatcher sets
 * sensed on a qualifying contact. After 0.3 s it turns the edge into a sensor and makes the body
 * dynamic, and after one more second it clears sensed so the platform can trigger again.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.util.PhysicsUnits;
import guard.flow.core.FlowGuard;

public class EdgeSensor extends StaticPlatform {
   /**
    * Set on the first qualifying contact and cleared 1.3 s later by the action chain. While it is
    * true, further contacts are ignored, so only one sequence is pending at a time.
    */
   boolean sensed;
   Fixture edgeFixture;
   Image image;

   public EdgeSensor(World world, TextureRegion region) {
      super(world, region);
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.category = ElementType.StageAirLandPhysic;
      this.image = new Image(region);
      this.addActor(this.image);
      this.setSize(this.image.getWidth(), this.image.getHeight());
   }

   @Override
   public void createBody() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      super.createBody();
      this.body.setType(BodyDef.BodyType.StaticBody);
      // The inherited fixture is destroyed before the edge is added, so the body ends up with just
      // the edge. fixture is pointed at the edge below, so later code that uses fixture works on
      // the edge.
      this.body.destroyFixture(this.fixture);
      FixtureDef def = new FixtureDef();
      EdgeShape shape = new EdgeShape();
      float halfWidth = PhysicsUnits.toMeters(this.getWidth()) / 2.0F;
      // The height gets 2 extra pixels before it is halved, so the edge sits one pixel above the
      // actor's top edge, converted to meters.
      float halfHeight = PhysicsUnits.toMeters(this.getHeight() + 2.0F) / 2.0F;
      // Top edge with ghost vertices reaching past both ends.
      shape.set(-halfWidth, halfHeight, halfWidth, halfHeight);
      // The ghost vertices lie three half-widths from the center, so each one reaches a full
      // platform width beyond its end of the edge.
      shape.setVertex0(-halfWidth * 3.0F, halfHeight);
      shape.setVertex3(halfWidth * 3.0F, halfHeight);
      def.shape = shape;
      this.edgeFixture = this.body.createFixture(def);
      this.edgeFixture.setUserData(this);
      this.fixture = this.edgeFixture;
      // Box2D copies the shape into the fixture in createFixture, so the shape can be disposed
      // right after.
      shape.dispose();
   }

   @Override
   protected void registerContacts() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.dispatchers.add(new CollisionDispatcher(new ElementType[]{ElementType.Player}) {
         @Override
         public void beginContact(Collidable self, Collidable other, Contact contact) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            // Triggers only for a player whose position is at or above the platform top, or less
            // than 1 below it, and only when no sequence is pending. Example: with the top at
            // y=200, a player at y=199.5 gives 0.5 < 1 and triggers, while one at y=198 does not.
            if (other.getCategory() == ElementType.Player && (other.getPosition().getY() >= EdgeSensor.this.getY() + EdgeSensor.this.getHeight() || EdgeSensor.this.getY() + EdgeSensor.this.getHeight() - other.getPosition().getY() < 1.0F) && !EdgeSensor.this.sensed) {
               EdgeSensor.this.sensed = true;
               EdgeSensor.this.addAction(Actions.sequence(Actions.delay(0.3F), new CallAction() {
                  @Override
                  public void invoke() {
                     FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
                     // As a sensor, the edge no longer blocks the player, and the dynamic body is
                     // now moved by the physics world.
                     EdgeSensor.this.edgeFixture.setSensor(true);
                     EdgeSensor.this.body.setType(BodyDef.BodyType.DynamicBody);
                     SoundManager.playSound("mfx/slow.mp3");
                  }
               }, Actions.delay(1.0F), new CallAction() {
                  @Override
                  public void invoke() {
                     FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
                     // Clearing sensed re-arms the trigger, but the edge stays a sensor and the
                     // body stays dynamic; nothing here changes them back.
                     EdgeSensor.this.sensed = false;
                  }
               }));
            }

         }
      });
   }
}
