/*
 * Drowns the hero on contact with water: the hero enters the death-animation state, is flagged
 * dead and drowned, and its run control is stopped. A one-shot splash animation is then added to
 * the hero's stage at the water surface, and a splash sound plays.
 */
package com.badlogic.gdx.c.a;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import runtime.check.state.Flag;

class WaterContact
extends com.badlogic.gdx.level2.CollisionDispatcher {
    final Hero hero;

    WaterContact(Hero hero, com.badlogic.gdx.level2.types.ElementType ... types) {
        super(types);
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero = hero;
    }

    @Override
    public void beginContact(com.badlogic.gdx.level2.Collidable self, com.badlogic.gdx.level2.Collidable other, Contact contact) {
        Flag.set(Flag.isSet() ? 1 : 0);
        this.hero.setState(Hero.PlayerState.deadAnimation);
        this.hero.dead = true;
        this.hero.fixture.a(true);
        this.hero.runControl.setSpeed(this.hero.runControl.getSpeed());
        this.hero.runControl.stop();
        this.hero.drowned = true;
        this.hero.e(0);
        com.badlogic.gdx.u.a.e_2 stage = this.hero.ab();
        com.badlogic.gdx.level.AnimationActor splash = UiFactory.createAnimation("gfx/shuihua_%d.png", 1, 8, 0.08f);
        stage.a(splash);
        splash.d(Align.bottom);
        // The splash is placed horizontally at af() plus half of ah(); vertically its bottom sits
        // at the water's y plus height, for example y 100 and height 20 put it at 120.
        splash.a(this.hero.af() + this.hero.ah() / 2.0f, other.getPosition().y + other.getPosition().height, Align.bottom);
        splash.setLooping(false);
        // It does not loop and is removed when it finishes, so each drowning leaves no actor
        // behind.
        splash.setRemoveOnFinish(true);
        com.badlogic.gdx.config.SoundManager.playSound("mfx/splash.mp3");
    }
}
