/* Stand-in for libGDX's ObjectMap: an unordered map. */
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class ObjectMap<K, V> extends HashMap<K, V> {
}
