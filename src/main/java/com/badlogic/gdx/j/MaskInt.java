/*
 * Holds an int as two double parts whose sum is the value. Each set, add or subtract re-splits it:
 * the first part comes from RandomUtil.random(v, v / 2) and the second makes up the difference.
 */
package com.badlogic.gdx.j;

import instrumentation.coverage.runtime.CoverageProbe;

public class MaskInt {
	// The value is kept split over two fields; getValue() sums them.
	double half;
	double rest;
	public MaskInt() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	public MaskInt(int i) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		setValue(i);
	}

	public int getValue() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		// The cast truncates the summed double toward zero.
		return (int) (half + rest);
	}

	public void setValue(int v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		half = com.badlogic.gdx.util.RandomUtil.random(v, v / 2);
		rest = v - half;
	}

	public void add(int v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		setValue(getValue() + v);
	}

	public void subtract(int v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		setValue(getValue() - v);
	}
}
