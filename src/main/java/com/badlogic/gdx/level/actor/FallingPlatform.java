/*
 * A 90x90 round hazard that kills the player on contact while at rest, and starts moving once the
 * hero comes near. It begins with a static circle body. Each frame, act compares the hero's right
 * edge with a 528-pixel lead and makes the body dynamic. Once the actor reaches y -200 or lower,
 * triggerFall queues removal of the body. triggered and falling record these stages, and reset
 * rebuilds the body at the stored start position only when one of them is set.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import guard.flow.core.FlowGuard;

public class FallingPlatform extends StaticPlatform {
   boolean triggered;
   boolean falling;
   Image image;

   public FallingPlatform(World world, TextureRegion region) {
      super(world, region);
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.image = new Image(region);
      this.addActor(this.image);
      this.setSize(90.0F, 90.0F);
      this.image.setPosition(this.getWidth() / 2.0F, this.getHeight() / 2.0F, Align.center);
      this.image.d(Align.center);
   }

   @Override
   public boolean canInteractWith(Collidable target) {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      boolean solid;
      switch(target.getCategory()) {
      case Player:
      case StageAirLandPhysic:
      case StagePhysic:
         solid = true;
         break;
      default:
         solid = false;
         break;
      }

      return solid;
   }

   @Override
   public void act(float delta) {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      super.act(delta);
      this.checkPlayerNear();
      if (this.getY() <= -200.0F && !this.falling) {
         this.triggerFall();
      }

   }

   private void checkPlayerNear() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      // Example: with the platform at x=1000, it triggers once the hero's right edge passes 472.
      // The flags make this happen only once until reset.
      if (!this.triggered && !this.falling && GameState.hero != null && GameState.hero.getX() + GameState.hero.getWidth() > this.getX() - 528.0F) {
         // The null check skips the type change when there is no body, and a body that is already
         // dynamic is left as it is.
         if (this.body != null && this.body.getType() != BodyDef.BodyType.DynamicBody) {
            this.body.setType(BodyDef.BodyType.DynamicBody);
         }

         this.triggered = true;
      }

   }

   @Override
   public void createBody() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      // Stores the spawn position for reset. The circle is centered on the actor, with a radius of
      // half the width, 45 for the 90-pixel size.
      this.initialX = this.getX();
      this.initialY = this.getY();
      this.createCircleBody(this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 2.0F, this.getWidth() / 2.0F);
      this.body.setType(BodyDef.BodyType.StaticBody);
   }

   @Override
   protected void registerContacts() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.dispatchers.add(new CollisionDispatcher(new ElementType[]{ElementType.Player}) {
         @Override
         public void beginContact(Collidable self, Collidable other, Contact contact) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            // While the platform is not falling, a player contact kills a living hero and the
            // contact is disabled, so the body never pushes the hero. Once it is falling,
            // beginContact does nothing.
            if (!FallingPlatform.this.falling) {
               if (!((Hero)other).isDead()) {
                  ((Hero)other).kill();
               }

               contact.setEnabled(false);
            }

         }

         @Override
         public void preSolve(Collidable self, Collidable other, Contact contact, Manifold manifold) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            // Every contact is disabled on each step, so the platform never physically blocks the
            // player and acts on it only through beginContact.
            contact.setEnabled(false);
         }
      });
   }

   @Override
   public void reset() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      // A platform that was never triggered keeps its original body, so nothing is rebuilt.
      if (this.triggered || this.falling) {
         // The body is removed before the actor is moved back, so createBody builds the new circle
         // at the start position and stores that same position again.
         this.removeBody();
         this.triggered = false;
         this.falling = false;
         this.setPosition(this.initialX, this.initialY);
         this.createBody();
      }

   }

   public void triggerFall() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.falling = true;
      // act calls triggerFall after super.act, so the queued removal runs on a later update, not
      // in the current one.
      this.addAction(new CallAction() {
         @Override
         public void invoke() {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            FallingPlatform.this.removeBody();
         }
      });
   }
}
