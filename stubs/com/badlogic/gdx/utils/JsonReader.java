/* Stand-in for libGDX's JsonReader: parses JSON text (and libGDX's lenient unquoted names and
 * strings) into a JsonValue tree. */
package com.badlogic.gdx.utils;

public class JsonReader {

	private String text;
	private int pos;

	/** parse */
	public JsonValue a (String json) {
		text = json;
		pos = 0;
		JsonValue value = value();
		skipSpace();
		if (pos < text.length()) throw error("Unexpected text after the value");
		return value;
	}

	private RuntimeException error (String message) {
		return new RuntimeException("Error parsing JSON at " + pos + ": " + message);
	}

	private void skipSpace () {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
	}

	private JsonValue value () {
		skipSpace();
		if (pos >= text.length()) throw error("Unexpected end");
		char c = text.charAt(pos);
		if (c == '{' || c == '[') {
			boolean object = c == '{';
			char end = object ? '}' : ']';
			JsonValue container = new JsonValue(object ? JsonValue.ValueType.object : JsonValue.ValueType.array);
			pos++;
			skipSpace();
			if (pos < text.length() && text.charAt(pos) == end) {
				pos++;
				return container;
			}
			while (true) {
				String name = null;
				if (object) {
					name = string();
					skipSpace();
					if (pos >= text.length() || text.charAt(pos) != ':') throw error("Expected ':'");
					pos++;
				}
				container.addChild(name, value());
				skipSpace();
				if (pos >= text.length()) throw error("Unexpected end");
				c = text.charAt(pos++);
				if (c == end) return container;
				if (c != ',') throw error("Expected ',' or '" + end + "'");
			}
		}
		if (c == '"') return new JsonValue(string());
		String word = string();
		if (word.equals("true") || word.equals("false")) return new JsonValue(word.equals("true"));
		if (word.equals("null")) return new JsonValue((String)null);
		try {
			if (word.matches("-?\\d+")) return new JsonValue(Long.parseLong(word));
			return new JsonValue(Double.parseDouble(word));
		} catch (NumberFormatException e) {
			return new JsonValue(word);
		}
	}

	private String string () {
		skipSpace();
		StringBuilder buffer = new StringBuilder();
		if (pos < text.length() && text.charAt(pos) == '"') {
			pos++;
			while (true) {
				if (pos >= text.length()) throw error("Unclosed string");
				char c = text.charAt(pos++);
				if (c == '"') return buffer.toString();
				if (c == '\\') {
					char e = text.charAt(pos++);
					switch (e) {
					case 'n': buffer.append('\n'); break;
					case 'r': buffer.append('\r'); break;
					case 't': buffer.append('\t'); break;
					case 'b': buffer.append('\b'); break;
					case 'f': buffer.append('\f'); break;
					case 'u':
						buffer.append((char)Integer.parseInt(text.substring(pos, pos + 4), 16));
						pos += 4;
						break;
					default: buffer.append(e);
					}
				} else {
					buffer.append(c);
				}
			}
		}
		while (pos < text.length() && ",:}] \t\r\n".indexOf(text.charAt(pos)) < 0) buffer.append(text.charAt(pos++));
		if (buffer.length() == 0) throw error("Expected a value");
		return buffer.toString();
	}
}
