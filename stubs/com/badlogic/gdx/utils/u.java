/* Stand-in for libGDX's ObjectMap (obfuscated name): an unordered map. */
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class u<K, V> extends HashMap<K, V> {
}
