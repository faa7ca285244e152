/* Stand-in for libGDX's Box2D ContactImpulse; see the obfuscated base d_2. */
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse extends d_2 {
}
