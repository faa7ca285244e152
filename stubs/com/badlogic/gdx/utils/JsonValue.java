/* Stand-in for libGDX's JsonValue under its real name; its members live in the obfuscated base utils.o. */
package com.badlogic.gdx.utils;

public class JsonValue extends o {

	public JsonValue (ValueType type) {
		super(type);
	}

	public JsonValue (String value) {
		super(value == null ? ValueType.nullValue : ValueType.stringValue);
		stringValue = value;
	}

	public JsonValue (long value) {
		super(ValueType.longValue);
		longValue = value;
	}

	public JsonValue (double value) {
		super(ValueType.doubleValue);
		doubleValue = value;
	}

	public JsonValue (boolean value) {
		super(ValueType.booleanValue);
		longValue = value ? 1 : 0;
	}
}
