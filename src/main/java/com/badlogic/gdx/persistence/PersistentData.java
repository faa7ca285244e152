package com.badlogic.gdx.persistence;

import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the save document: turns its maps into JSON objects and back. Numbers and strings are stored as they are,
 * an inventory item as {"count": n}.
 */
public abstract class PersistentData {

	protected JsonValue toJson(Map<?, ?> map) {
		JsonValue json = new JsonValue(JsonValue.ValueType.object);
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			JsonValue child;
			if (value instanceof InventoryItem) {
				child = new JsonValue(JsonValue.ValueType.object);
				child.addChild("count", new JsonValue(((InventoryItem) value).getCount()));
			} else if (value instanceof Number) {
				child = new JsonValue(((Number) value).longValue());
			} else {
				child = new JsonValue(String.valueOf(value));
			}
			json.addChild(String.valueOf(entry.getKey()), child);
		}
		return json;
	}

	protected Map<String, Integer> readStringIntMap(JsonValue json) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		if (json != null)
			for (JsonValue child = json.child; child != null; child = child.next)
				map.put(child.name, child.asInt());
		return map;
	}

	protected Map<Integer, Integer> readIntIntMap(JsonValue json) {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		if (json != null)
			for (JsonValue child = json.child; child != null; child = child.next)
				map.put(Integer.valueOf(child.name), child.asInt());
		return map;
	}

	protected Map<Integer, InventoryItem> readItemMap(JsonValue json) {
		Map<Integer, InventoryItem> map = new HashMap<Integer, InventoryItem>();
		if (json != null)
			for (JsonValue child = json.child; child != null; child = child.next) {
				InventoryItem item = new InventoryItem();
				if (child.has("count")) item.count = child.get("count").asInt();
				map.put(Integer.valueOf(child.name), item);
			}
		return map;
	}

	protected Map<String, String> readStringMap(JsonValue json) {
		Map<String, String> map = new HashMap<String, String>();
		if (json != null)
			for (JsonValue child = json.child; child != null; child = child.next)
				map.put(child.name, child.asString());
		return map;
	}
}
