/* Stand-in for libGDX's ObjectMap under its real name; it is the obfuscated utils.u. */
package com.badlogic.gdx.utils;

public class ObjectMap<K, V> extends u<K, V> {
}
