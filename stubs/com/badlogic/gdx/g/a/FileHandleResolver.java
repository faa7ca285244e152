/* Stand-in for libGDX's FileHandleResolver: turns an asset name into a file. */
package com.badlogic.gdx.g.a;

public interface FileHandleResolver {

	/** resolve */
	com.badlogic.gdx.k.FileHandle a (String fileName);
}
