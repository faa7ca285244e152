package com.badlogic.gdx.level2;

import com.badlogic.gdx.parse.ValueParser;
import com.badlogic.gdx.persistence.InventoryItem;
import com.badlogic.gdx.persistence.PersistentData;
import com.badlogic.gdx.utils.JsonValue;
import coverage.probe.runtime.CoverageProbe;

import java.util.HashMap;
import java.util.Map;

/**
 * Load and save must use the same short JSON keys, or values are silently dropped.
 */
public class SaveData extends PersistentData {
	public Map<String, Integer> achievements = new HashMap();
	public Map<Integer, Integer> levelScores = new HashMap();
	public Map<Integer, InventoryItem> inventory = new HashMap();
	public Map<String, String> settings = new HashMap();
	public Map<Integer, Integer> itemCounts = new HashMap();
	public boolean appRated;
	public boolean adsRemoved;
	public boolean soundOn = true;
	public boolean musicOn = true;

	public SaveData() {
		super();
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
	}

	public int getLevelScore(int levelNumber) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		Integer value = levelScores.get(levelNumber);
		// A level with no stored score reads as 0.
		return value != null ? value : 0; // Return 0 if no score is found
	}

	public void setLevelScore(int levelNumber, int startAmount) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// Overwrites any earlier score, even a higher one.
		levelScores.put(levelNumber, startAmount);
	}

	public Map<Integer, InventoryItem> getInventory() {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// Returns the live map, so changes by callers alter what save writes.
		return inventory;
	}

	// Method to get a setting value by key
	public String getSetting(String key) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		return settings.get(key);
	}

	// Method to set or update a setting by key and value
	public void setSetting(String key, String value) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		settings.put(key, value);
	}

	// Method to get a setting value by key and parse it as an integer
	public Integer getSettingAsInt(String key) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		String value = getSetting(key);
		// A missing or empty setting gives null, not 0.
		return value != null && !value.isEmpty() ? Integer.valueOf(ValueParser.parseInt(value, 0)) : null;
	}

	public void load(JsonValue json) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// A null json leaves every field at its current value.
		if (json != null) {
			// Load achievements
			JsonValue achievements2 = json.get("achieves");
			JsonValue itemCounts2 = json.get("il");
			JsonValue inventory2 = json.get("is");
			JsonValue levelScore2 = json.get("lr");
			JsonValue settings2 = json.get("rds");

			// putAll merges into existing entries, so keys absent from the json keep their old
			// values and a second load does not clear earlier data.
			achievements.putAll(readStringIntMap(achievements2));
			// Item counts
			itemCounts.putAll(readIntIntMap(itemCounts2));
			// Inventory
			inventory.putAll(readItemMap(inventory2));
			// Load level rating
			levelScores.putAll(readIntIntMap(levelScore2));
			// Load settings
			settings.putAll(readStringMap(settings2));
			// Load booleans
			appRated = readFlag(json, "isr");
			// A missing sound or music key means on, matching the field defaults. The rated and
			// ads flags default to false.
			soundOn = !json.has("iss") || readFlag(json, "iss");
			musicOn = !json.has("ism") || readFlag(json, "ism");
			adsRemoved = readFlag(json, "isna");
		}
	}

	private boolean readFlag(JsonValue json, String flagName) {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// A missing key reads as false.
		return json.has(flagName) ? json.getBoolean(flagName) : false;
	}

	public JsonValue save() {
		CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
		// Create a new JSON object for saving
		JsonValue json = new JsonValue(JsonValue.ValueType.object);

		// Serialize achievements
		json.addChild("achieves", toJson(achievements));

		// Serialize item counts
		json.addChild("il", toJson(itemCounts));

		// Serialize inventory
		json.addChild("is", toJson(inventory));

		// Serialize levelRating
		json.addChild("lr", toJson(levelScores));

		// Serialize settings
		json.addChild("rds", toJson(settings));

		// Save booleans
		json.addChild("isr", new JsonValue(appRated));
		// Every flag is always written, so a later load never falls back to a default for it.
		json.addChild("iss", new JsonValue(soundOn));
		json.addChild("ism", new JsonValue(musicOn));
		json.addChild("isna", new JsonValue(adsRemoved));

		return json;
	}

}
