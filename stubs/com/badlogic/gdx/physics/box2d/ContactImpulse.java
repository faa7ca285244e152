/* Stand-in for libGDX's Box2D ContactImpulse: handed to postSolve; the game reads nothing from it. */
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
