/* Stand-in for libGDX's Array: an ordered, resizable list. The size is kept under both names, b_4 and size. */
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {

	public T[] items;
	public int b_4;
	public int size;

	@SuppressWarnings("unchecked")
	public Array () {
		items = (T[])new Object[16];
	}

	private void resize (int n) {
		b_4 = size = n;
	}

	public void a (T value) {
		add(value);
	}

	public void add (T value) {
		if (size == items.length) items = Arrays.copyOf(items, size * 2 + 8);
		items[size] = value;
		resize(size + 1);
	}

	@SafeVarargs
	public final void addAll (T... values) {
		for (T value : values) add(value);
	}

	public T a (int index) {
		return get(index);
	}

	public T get (int index) {
		if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return items[index];
	}

	public void b (int index, T value) {
		if (index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
		add(value);
		System.arraycopy(items, index, items, index + 1, size - 1 - index);
		items[index] = value;
	}

	public boolean a (T value, boolean identity) {
		return contains(value, identity);
	}

	public boolean contains (T value, boolean identity) {
		return indexOf(value, identity) >= 0;
	}

	private int indexOf (T value, boolean identity) {
		for (int i = 0; i < size; i++) {
			if (identity || value == null ? items[i] == value : value.equals(items[i])) return i;
		}
		return -1;
	}

	public boolean c (T value, boolean identity) {
		return removeValue(value, identity);
	}

	public boolean removeValue (T value, boolean identity) {
		int index = indexOf(value, identity);
		if (index < 0) return false;
		b(index);
		return true;
	}

	public T b (int index) {
		T value = get(index);
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		items[size - 1] = null;
		resize(size - 1);
		return value;
	}

	public T c () {
		return b(size - 1);
	}

	public void d () {
		clear();
	}

	public void clear () {
		Arrays.fill(items, 0, size, null);
		resize(0);
	}

	public void sort (Comparator<? super T> comparator) {
		Arrays.sort(items, 0, size, comparator);
	}

	@Override
	public Iterator<T> iterator () {
		return new Iterator<T>() {
			int index;

			@Override
			public boolean hasNext () {
				return index < size;
			}

			@Override
			public T next () {
				if (index >= size) throw new NoSuchElementException();
				return items[index++];
			}
		};
	}
}
