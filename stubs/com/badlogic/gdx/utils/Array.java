/* Stand-in for libGDX's Array; its members live in the obfuscated base utils.a_2. */
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
}
