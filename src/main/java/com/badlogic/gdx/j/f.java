/*
 * Declares an interface with no members.
 */
package com.badlogic.gdx.j;

public interface f {
}
