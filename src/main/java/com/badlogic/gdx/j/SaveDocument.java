/*
 * Holds the two sound flags plus typed tables keyed by name. Getters create missing containers on
 * demand, and putters overwrite. getAllMaps hands the tables to the serializer in a fixed order,
 * which sets the order in which entries are written.
 */
package com.badlogic.gdx.j;

import instrumentation.coverage.runtime.CoverageProbe;
import java.util.HashMap;
import java.util.Map;

public class SaveDocument {
	public boolean musicOn = true;
	public boolean soundOn = true;

	/**
	 * Named nested containers. getMap and getArray create entries on first access, and
	 * DefaultSaveDataOperation reads top-level maps and arrays into them.
	 */
	Map<String, Map> mapTables = new HashMap<String, Map>();
	Map<String, com.badlogic.gdx.utils.Array> arrayTables = new HashMap<String, com.badlogic.gdx.utils.Array>();

	Map<String, MaskInt> maskInts = new HashMap<String, MaskInt>();
	Map<String, String> strings = new HashMap<String, String>();
	Map<String, Long> longs = new HashMap<String, Long>();
	Map<String, Double> doubles = new HashMap<String, Double>();
	Map<String, Boolean> booleans = new HashMap<String, Boolean>();
	
	public SaveDocument() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	/**
	 * On a miss, creates and registers an empty HashMap. Later calls return the same instance, so
	 * changes to it persist. The type parameters are unchecked.
	 */
	public <K, V> Map<K, V> getMap(String key) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		Map map = mapTables.get(key);
		if (map == null) {
			map = new HashMap<K, V>();
			mapTables.put(key, map);
		}
		return map;
	}

	public <T> com.badlogic.gdx.utils.Array<T> getArray(String key) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		com.badlogic.gdx.utils.Array array = arrayTables.get(key);
		if (array == null) {
			array = new com.badlogic.gdx.utils.Array();
			arrayTables.put(key, array);
		}
		return array;
	}
	
	public Long findLong(String key) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return longs.get(key);
	}

	/**
	 * Falls back to defInteg only when no entry exists, so a stored 0 is returned as 0.
	 */
	public long getLong(String key, long defInteg) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		Long integ = findLong(key);
		if (integ != null)
			return integ.longValue();

		return defInteg;
	}

	/**
	 * Narrowing keeps the low 32 bits of the stored long, so 4294967297 becomes 1.
	 */
	public int getInt(String key, int defDoub) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		return (int) getLong(key, defDoub);
	}

	/**
	 * Replaces any earlier value under the same key.
	 */
	public void putString(String key, String v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		strings.put(key, v);
	}
	
	public void putBoolean(String key, boolean v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		booleans.put(key, v);
	}

	public void putLong(String key, long v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		longs.put(key, v);
	}

	public void putDouble(String key, double v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		doubles.put(key, v);
	}

	public void putMaskInt(String key, MaskInt v) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		maskInts.put(key, v);
	}

	/**
	 * Built on the first getAllMaps call, holding the table objects that exist at that moment.
	 */
	Map[] allMaps;

	/**
	 * write emits the tables in this array's order, so nested containers follow all scalar
	 * entries.
	 */
	public Map[] getAllMaps() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (allMaps == null) {
			allMaps = new Map[] {
				booleans, maskInts, longs, doubles, strings, arrayTables, mapTables
			};
		}

		return allMaps;
	}
	
}
