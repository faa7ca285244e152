/* Stand-in for libGDX's ApplicationListener (obfuscated name); its lifecycle methods are those of Game. */
package com.badlogic.gdx;

public interface b_2 extends Game {
}
