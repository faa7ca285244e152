/* Stand-in for libGDX's FileHandleResolver (obfuscated name): turns an asset name into a file. */
package com.badlogic.gdx.g.a;

public interface e_2 {

	/** resolve */
	com.badlogic.gdx.k.a_2 a (String fileName);
}
