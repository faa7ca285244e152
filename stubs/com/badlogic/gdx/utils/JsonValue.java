/* Stand-in for libGDX's JsonValue: a JSON tree node (object, array, string, number, boolean, null)
 * with named children, and its text in standard JSON. */
package com.badlogic.gdx.utils;

public class JsonValue {

	public enum ValueType {
		object, array, stringValue, doubleValue, longValue, booleanValue, nullValue
	}

	ValueType type;
	String stringValue;
	double doubleValue;
	long longValue;
	public String name;
	public JsonValue child;
	public JsonValue next;

	public JsonValue (ValueType type) {
		this.type = type;
	}

	public JsonValue (String value) {
		this(value == null ? ValueType.nullValue : ValueType.stringValue);
		stringValue = value;
	}

	public JsonValue (long value) {
		this(ValueType.longValue);
		longValue = value;
	}

	public JsonValue (double value) {
		this(ValueType.doubleValue);
		doubleValue = value;
	}

	public JsonValue (boolean value) {
		this(ValueType.booleanValue);
		longValue = value ? 1 : 0;
	}

	/** Adds a named child at the end. */
	public void addChild (String name, JsonValue value) {
		value.name = name;
		value.next = null;
		if (child == null) {
			child = value;
			return;
		}
		JsonValue last = child;
		while (last.next != null) last = last.next;
		last.next = value;
	}

	/** The child of that name, or null. */
	public JsonValue get (String name) {
		for (JsonValue current = child; current != null; current = current.next) {
			if (name.equals(current.name)) return current;
		}
		return null;
	}

	public boolean has (String name) {
		return get(name) != null;
	}

	public boolean getBoolean (String name) {
		JsonValue value = get(name);
		if (value == null) throw new IllegalArgumentException("Named value not found: " + name);
		return value.asBoolean();
	}

	public String asString () {
		switch (type) {
		case stringValue:
			return stringValue;
		case doubleValue:
			return stringValue != null ? stringValue : Double.toString(doubleValue);
		case longValue:
			return stringValue != null ? stringValue : Long.toString(longValue);
		case booleanValue:
			return longValue != 0 ? "true" : "false";
		case nullValue:
			return null;
		default:
			throw new IllegalStateException("Value cannot be converted to string: " + type);
		}
	}

	public int asInt () {
		switch (type) {
		case stringValue:
			return Integer.parseInt(stringValue);
		case doubleValue:
			return (int)doubleValue;
		case longValue:
			return (int)longValue;
		case booleanValue:
			return longValue != 0 ? 1 : 0;
		default:
			throw new IllegalStateException("Value cannot be converted to int: " + type);
		}
	}

	public boolean asBoolean () {
		switch (type) {
		case stringValue:
			return stringValue.equalsIgnoreCase("true");
		case doubleValue:
			return doubleValue != 0;
		case longValue:
		case booleanValue:
			return longValue != 0;
		default:
			throw new IllegalStateException("Value cannot be converted to boolean: " + type);
		}
	}

	/** toJson: this value as JSON text. */
	public String a (JsonWriter.OutputType outputType) {
		StringBuilder buffer = new StringBuilder();
		write(buffer);
		return buffer.toString();
	}

	private void write (StringBuilder buffer) {
		switch (type) {
		case object:
		case array:
			buffer.append(type == ValueType.object ? '{' : '[');
			for (JsonValue current = child; current != null; current = current.next) {
				if (type == ValueType.object) {
					quote(buffer, current.name);
					buffer.append(':');
				}
				((JsonValue)current).write(buffer);
				if (current.next != null) buffer.append(',');
			}
			buffer.append(type == ValueType.object ? '}' : ']');
			break;
		case stringValue:
			quote(buffer, stringValue);
			break;
		case nullValue:
			buffer.append("null");
			break;
		default:
			buffer.append(asString());
		}
	}

	private static void quote (StringBuilder buffer, String value) {
		buffer.append('"');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '"' || c == '\\') buffer.append('\\').append(c);
			else if (c == '\n') buffer.append("\\n");
			else if (c == '\r') buffer.append("\\r");
			else if (c == '\t') buffer.append("\\t");
			else if (c < 0x20) buffer.append(String.format("\\u%04x", (int)c));
			else buffer.append(c);
		}
		buffer.append('"');
	}
}
