/*
 * A deferred callback that finishes a hero's death where it stands: it deactivates the hero,
 * removes its physics body, marks it dead_stopped, dying and frozen, calls stop() and plays the
 * block sound.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.config.SoundManager;
import guard.flow.core.FlowGuard;

class StoppedDeathAction extends CallAction {
   final Hero owner;

   StoppedDeathAction(Hero hero) {
      super();
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.owner = hero;
   }

   @Override
   public void invoke() {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      this.owner.active = false;
      this.owner.removeBody();
      this.owner.setDeathState(Hero.DeathState.dead_stopped);
      this.owner.dying = true;
      this.owner.frozen = true;
      this.owner.stop();
      SoundManager.playSound("mfx/dead_block.mp3");
   }
}
