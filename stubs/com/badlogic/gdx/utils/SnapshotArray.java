/* Stand-in for libGDX's SnapshotArray: an Array whose iterators run over a snapshot. */
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

public class SnapshotArray<T> extends Array<T> {

	@Override
	public Iterator<T> iterator () {
		return Arrays.asList(Arrays.copyOf(items, size)).iterator();
	}
}
