/*
 * A 45x60 flame hazard: a static sensor body that burns the player on contact, drawn by a looping
 * nine-frame animation. Because the body is a sensor, it reports contacts without pushing the
 * player, and the Player dispatcher calls burn on every contact that begins.
 */
package com.badlogic.gdx.level.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.AnimationActor;
import com.badlogic.gdx.c.a.Hero;
import com.badlogic.gdx.enemy.StaticPlatform;
import com.badlogic.gdx.level2.Collidable;
import com.badlogic.gdx.level2.CollisionDispatcher;
import com.badlogic.gdx.level2.types.ElementType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import com.badlogic.gdx.utils.Array;
import guard.flow.core.FlowGuard;

public class FlameAnimation extends StaticPlatform {
   AnimationActor animation;

   public FlameAnimation(World world, TextureRegion region) {
      super(world, region);
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.category = ElementType.StageAirLandPhysic;
      this.setSize(45.0F, 60.0F);
      Array<TextureRegion> frames = new Array<>();

      // Frames 1 to 9 are loaded by putting the index into the file name. At 0.08 s per frame, one
      // loop lasts 0.72 s.
      for(int frame = 1; frame <= 9; ++frame) {
         frames.add(UiFactory.getRegion(String.format("gfx/huoba_h%d.png", new Object[]{frame})));
      }

      this.animation = new AnimationActor();
      this.animation.setFrames(frames, 0.08F);
      this.addActor(this.animation);
      this.animation.setLooping(true);
      this.animation.setRemoveOnFinish(false);
      // The animation is centered 3 px right of and 9 px above the actor's center, at (25.5, 39).
      this.animation.setPosition(this.getWidth() / 2.0F + 3.0F, this.getHeight() / 2.0F + 9.0F, Align.center);
   }

   @Override
   public void createBody() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      super.createBody();
      this.fixture.setSensor(true);
      this.body.setType(BodyDef.BodyType.StaticBody);
   }

   @Override
   protected void registerContacts() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.dispatchers.add(new CollisionDispatcher(new ElementType[]{ElementType.Player}) {
         @Override
         public void beginContact(Collidable self, Collidable other, Contact contact) {
            // The cast relies on the dispatcher's filter passing only Player contacts.
            FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
            ((Hero)other).burn();
         }
      });
   }
}
