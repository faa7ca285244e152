/*
 * A 170x45 sensor block that the player passes through. On contact it calls the hero's hitBlock,
 * then hides itself and removes its body. The removal is queued as an action, so it runs outside
 * the contact callback while Box2D is stepping. reset builds a new body and shows the block again.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import guard.flow.core.FlowGuard;

public class ReleaseBlock extends StaticPlatform {
   Image image;

   public ReleaseBlock(World world, TextureRegion region) {
      super(world, region);
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.image = new Image(region);
      this.addActor(this.image);
      this.setSize(170.0F, 45.0F);
      // The image is centered 5 px above the actor's center, at (85, 27.5).
      this.image.setPosition(this.getWidth() / 2.0F, this.getHeight() / 2.0F + 5.0F, Align.center);
   }

   @Override
   public void createBody() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      super.createBody();
      this.body.setType(BodyDef.BodyType.StaticBody);
      // As a sensor, the block reports the hit without stopping the player.
      this.fixture.setSensor(true);
   }

   @Override
   protected void registerContacts() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.dispatchers.add(new CollisionDispatcher(new ElementType[]{ElementType.Player}) {
         @Override
         public void beginContact(Collidable self, Collidable other, Contact contact) {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            ((Hero)other).hitBlock();
            // Each contact that begins queues one more removal action, so repeated contacts before
            // it runs add further actions.
            ReleaseBlock.this.triggerRelease();
         }
      });
   }

   public void triggerRelease() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.addAction(new CallAction() {
         @Override
         public void invoke() {
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            ReleaseBlock.this.removeBody();
            ReleaseBlock.this.setVisible(false);
         }
      });
   }

   @Override
   public void reset() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      // Restores the body and visibility that triggerRelease took away.
      this.createBody();
      this.setVisible(true);
   }
}
