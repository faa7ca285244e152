/* Stand-in for libGDX's XmlReader: parses an XML file into a tree of Elements (name, attributes, text, children).
 * Document type declarations are skipped, never fetched. */
package com.badlogic.gdx.utils;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class XmlReader {

	public Element parse (com.badlogic.gdx.k.FileHandle file) throws IOException {
		try (InputStream in = file.a()) {
			return parse(new InputSource(in));
		} catch (SAXException | ParserConfigurationException e) {
			throw new IOException("Error parsing file: " + file, e);
		}
	}

	private Element parse (InputSource source) throws SAXException, ParserConfigurationException, IOException {
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		final Element[] root = new Element[1];
		reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		reader.setContentHandler(new DefaultHandler() {
			Element current;
			final StringBuilder text = new StringBuilder();

			@Override
			public void startElement (String uri, String localName, String qName, Attributes attributes) {
				Element element = new Element(qName, current);
				for (int i = 0; i < attributes.getLength(); i++)
					element.attributes.put(attributes.getQName(i), attributes.getValue(i));
				if (current != null) current.children.add(element);
				else root[0] = element;
				current = element;
				text.setLength(0);
			}

			@Override
			public void characters (char[] ch, int start, int length) {
				text.append(ch, start, length);
			}

			@Override
			public void endElement (String uri, String localName, String qName) {
				String value = text.toString().trim();
				if (value.length() > 0) current.text = value;
				text.setLength(0);
				current = current.parent;
			}
		});
		reader.parse(source);
		return root[0];
	}

	public static class Element {

		private final String name;
		private final Element parent;
		private final LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();
		private final ArrayList<Element> children = new ArrayList<Element>();
		private String text;

		Element (String name, Element parent) {
			this.name = name;
			this.parent = parent;
		}

		public String getName () {
			return name;
		}

		/** The text inside the element, trimmed; null if there is none. */
		public String getText () {
			return text;
		}

		public String getAttribute (String name, String defaultValue) {
			String value = attributes.get(name);
			return value != null ? value : defaultValue;
		}

		public int getIntAttribute (String name, int defaultValue) {
			String value = attributes.get(name);
			return value != null ? Integer.parseInt(value.trim()) : defaultValue;
		}

		public float getFloatAttribute (String name, float defaultValue) {
			String value = attributes.get(name);
			return value != null ? Float.parseFloat(value.trim()) : defaultValue;
		}

		public int getChildCount () {
			return children.size();
		}

		public Element getChild (int index) {
			return children.get(index);
		}

		/** The first child with the name, or null. */
		public Element getChildByName (String name) {
			for (Element child : children)
				if (child.name.equals(name)) return child;
			return null;
		}
	}
}
