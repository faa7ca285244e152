/*
 * A heavy dynamic leaf the player can ride. Once the player lands on it, the leaf is carried right
 * at a fixed speed while being pulled back toward its starting height. It stops being ridden when
 * it touches StagePhysic scenery to its right. The first landing after each reset counts a Leaf
 * item for the level and adds one RidingLeaf achievement step. riding and landed are shared by act
 * and the two dispatchers, and reset clears both.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.level2.type.ItemType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.util.Achievements;
import com.badlogic.gdx.util.PhysicsUnits;
import com.badlogic.gdx.utils.Align;
import guard.flow.core.FlowGuard;

public class RidingPlatform extends StaticPlatform {
   boolean riding;
   Image image;
   /**
    * Makes sure repeated landings within one run count the Leaf item and the achievement only
    * once.
    */
   boolean landed = false;

   public RidingPlatform(World world, TextureRegion region) {
      super(world, region);
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.image = new Image(region);
      this.addActor(this.image);
      // The collision box is 20 px narrower than the image and 10 px tall, and the image is
      // centered 5 px above the box's center.
      this.setSize(this.image.getWidth() - 20.0F, 10.0F);
      this.image.setPosition(this.getWidth() / 2.0F, this.getHeight() / 2.0F + 5.0F, Align.center);
      this.category = ElementType.StagePhysic;
   }

   @Override
   public void createBody() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      super.createBody();
      this.body.setType(BodyDef.BodyType.DynamicBody);
      // The high density gives the leaf a large mass once resetMassData recomputes it from the new
      // density, so a landing player barely moves it.
      this.fixture.setDensity(1000.0F);
      this.body.b(0.0F);
      this.body.resetMassData();
   }

   @Override
   public void reset() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      super.reset();
      this.riding = false;
      this.landed = false;
   }

   @Override
   public void act(float delta) {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.applyRidingForce(delta);
      super.act(delta);
   }

   // While ridden, moves right and pulls back toward the starting height.
   private void applyRidingForce(float delta) {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      if (this.riding) {
         // The vertical speed is the gap to the starting height, so the leaf behaves like a
         // spring. Below the start it rises, above the start it sinks, and the speed is zero at
         // the start height. The horizontal speed is a fixed 500 px/s converted to meters.
         float verticalSpeed = PhysicsUnits.toMeters(this.initialY - this.getY());
         this.body.setLinearVelocity(PhysicsUnits.toMeters(500.0F), verticalSpeed);
      }

   }

   @Override
   protected void registerContacts() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.dispatchers.add(new CollisionDispatcher(new ElementType[]{ElementType.Player}) {
         boolean touching = false;

         @Override
         public void beginContact(Collidable self, Collidable other, Contact contact) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            RidingPlatform.this.riding = true;
            if (!RidingPlatform.this.landed) {
               RidingPlatform.this.landed = true;
               // levelCounts is indexed by the Leaf ordinal.
               GameState.levelCounts[ItemType.Leaf.ordinal()]++;
               Achievements.add(Achievements.Goal.RidingLeaf, 1);
            }

            ((Hero)other).setState(Hero.PlayerState.onBigLeaf, 0);
         }

         @Override
         public void preSolve(Collidable self, Collidable other, Contact contact, Manifold manifold) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            // When the hero ignores platforms, disabling the contact lets it pass through the leaf
            // for that step.
            if (this.touching || ((Hero)other).ignoresPlatforms()) {
               contact.setEnabled(false);
            }

         }

         @Override
         public void endContact(Collidable self, Collidable other, Contact contact) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            this.touching = false;
         }
      });
      this.dispatchers.add(new CollisionDispatcher(new ElementType[]{ElementType.StagePhysic}) {
         @Override
         public void beginContact(Collidable self, Collidable other, Contact contact) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            // Only scenery whose position lies to the right of the leaf's x ends the ride;
            // contacts behind it leave riding set.
            if (other.getPosition().getX() > RidingPlatform.this.getX()) {
               RidingPlatform.this.riding = false;
            }

         }
      });
   }
}
