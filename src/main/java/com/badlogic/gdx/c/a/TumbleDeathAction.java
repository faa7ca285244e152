/*
 * A deferred callback that starts a tumbling death. Unlike the stopped variant, it keeps the
 * hero's physics body and passes bodyFactor and 0.3 to the body's and fixture's b methods. It then
 * marks the hero inactive, dead_tumble, dying and frozen, and plays a sound.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.SoundManager;
import guard.flow.core.FlowGuard;

class TumbleDeathAction extends CallAction {
   final Hero owner;

   TumbleDeathAction(Hero hero) {
      super();
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.owner = hero;
   }

   @Override
   public void invoke() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.owner.body.b(this.owner.bodyFactor);
      this.owner.active = false;
      this.owner.setDeathState(Hero.DeathState.dead_tumble);
      this.owner.dying = true;
      this.owner.frozen = true;
      this.owner.fixture.b(0.3F);
      SoundManager.playSound("mfx/pipe_enter.mp3");
   }
}
