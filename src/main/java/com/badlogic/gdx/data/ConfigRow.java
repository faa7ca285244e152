package com.badlogic.gdx.data;

import java.util.Map;

/** One row of a config table, read by the ConfigManager and stored under its id. */
public interface ConfigRow {
	/**
	 * Fills the row from its cells.
	 * @param keyValue column name to cell text
	 * @return false when the row is malformed and must be skipped
	 */
	boolean load(Map<String, String> keyValue);

	int getId();
}
