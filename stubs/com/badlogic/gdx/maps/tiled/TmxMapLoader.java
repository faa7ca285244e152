/* Stand-in for libGDX's TmxMapLoader (1.9 signatures): reads a Tiled TMX map into a TiledMap. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.k.a_2;
import com.badlogic.gdx.maps.ImageResolver;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/** Tilesets (embedded or in an external .tsx file; one image cut into tiles, or one image per tile) give tiles with
 * global ids (firstgid + local id) and regions cut from the image the ImageResolver returns. Tile layers (CSV, XML or
 * base64 data, plain, zlib or gzip) become cells with y = 0 at the bottom row; object layers give RectangleMapObjects
 * in pixels, y up (other object shapes give plain named MapObjects); group layers are read as if their layers were at
 * the top level; image layers are empty layers. Properties, flip flags and tile offsets are not kept: nothing reads
 * them. */
public class TmxMapLoader {

	/** The bits of a gid that hold the flip flags. */
	private static final int MASK_CLEAR = 0xE0000000;

	private final com.badlogic.gdx.g.a.e_2 resolver;
	protected XmlReader xml = new XmlReader();
	protected Element root;
	protected TiledMap map;

	public TmxMapLoader (com.badlogic.gdx.g.a.e_2 resolver) {
		this.resolver = resolver;
	}

	/** Loads the map, loading each tileset image as a texture. */
	public TiledMap load (String fileName) {
		a_2 tmxFile = resolver.a(fileName);
		try {
			root = xml.parse(tmxFile);
			ObjectMap<String, m> textures = new ObjectMap<String, m>();
			for (Element element : children(root)) {
				if (!element.getName().equals("tileset")) continue;
				a_2 base = tilesetFile(element, tmxFile);
				Element tileset = tilesetElement(element, base);
				Element image = tileset.getChildByName("image");
				if (image != null) loadTexture(textures, relative(base, image.getAttribute("source", "")));
				for (Element tile : children(tileset)) {
					Element tileImage = tile.getName().equals("tile") ? tile.getChildByName("image") : null;
					if (tileImage != null) loadTexture(textures, relative(base, tileImage.getAttribute("source", "")));
				}
			}
			map = loadTilemap(root, tmxFile, new ImageResolver.DirectImageResolver(textures));
			return map;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load tilemap '" + fileName + "'", e);
		}
	}

	private static void loadTexture (ObjectMap<String, m> textures, a_2 file) {
		if (!textures.containsKey(file.c())) textures.put(file.c(), new m(file));
	}

	protected TiledMap loadTilemap (Element root, a_2 tmxFile, ImageResolver imageResolver) {
		TiledMap map = new TiledMap();
		int tileWidth = root.getIntAttribute("tilewidth", 0);
		int tileHeight = root.getIntAttribute("tileheight", 0);
		int heightInPixels = root.getIntAttribute("height", 0) * tileHeight;
		for (Element element : children(root))
			if (element.getName().equals("tileset")) loadTileSet(map, element, tmxFile, imageResolver);
		loadLayers(map, map.b(), root, tileWidth, tileHeight, heightInPixels);
		return map;
	}

	private void loadLayers (TiledMap map, MapLayers layers, Element parent, int tileWidth, int tileHeight, int heightInPixels) {
		for (Element element : children(parent)) {
			String name = element.getName();
			if (name.equals("layer")) {
				layers.add(loadTileLayer(map, element, tileWidth, tileHeight));
			} else if (name.equals("objectgroup")) {
				layers.add(loadObjectGroup(element, heightInPixels));
			} else if (name.equals("imagelayer")) {
				MapLayer layer = new MapLayer();
				loadBasicLayerInfo(layer, element);
				layers.add(layer);
			} else if (name.equals("group")) {
				loadLayers(map, layers, element, tileWidth, tileHeight, heightInPixels);
			}
		}
	}

	private static void loadBasicLayerInfo (MapLayer layer, Element element) {
		layer.setName(element.getAttribute("name", ""));
		layer.a(element.getIntAttribute("visible", 1) == 1);
	}

	private TiledMapTileLayer loadTileLayer (TiledMap map, Element element, int tileWidth, int tileHeight) {
		int width = element.getIntAttribute("width", 0);
		int height = element.getIntAttribute("height", 0);
		TiledMapTileLayer layer = new TiledMapTileLayer(width, height, tileWidth, tileHeight);
		loadBasicLayerInfo(layer, element);
		int[] ids = getTileIds(element, width, height);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				TiledMapTile tile = map.d().getTile(ids[y * width + x] & ~MASK_CLEAR);
				if (tile == null) continue;
				TiledMapTileLayer.Cell cell = new TiledMapTileLayer.Cell();
				cell.setTile(tile);
				layer.setCell(x, height - 1 - y, cell);
			}
		}
		return layer;
	}

	/** The gids of a tile layer, row by row from the top. */
	private static int[] getTileIds (Element element, int width, int height) {
		int[] ids = new int[width * height];
		Element data = element.getChildByName("data");
		if (data == null) return ids;
		String encoding = data.getAttribute("encoding", null);
		if (encoding == null) {
			int i = 0;
			for (Element tile : children(data))
				if (tile.getName().equals("tile") && i < ids.length) ids[i++] = (int)Long.parseLong(tile.getAttribute("gid", "0").trim());
		} else if (encoding.equals("csv")) {
			String text = data.getText();
			if (text == null) return ids;
			String[] values = text.split(",");
			for (int i = 0; i < values.length && i < ids.length; i++)
				ids[i] = (int)Long.parseLong(values[i].trim());
		} else if (encoding.equals("base64")) {
			byte[] bytes = readBase64(data.getText(), data.getAttribute("compression", null));
			for (int i = 0; i < ids.length && i * 4 + 3 < bytes.length; i++) {
				int at = i * 4;
				ids[i] = bytes[at] & 0xff | (bytes[at + 1] & 0xff) << 8 | (bytes[at + 2] & 0xff) << 16 | (bytes[at + 3] & 0xff) << 24;
			}
		} else {
			throw new RuntimeException("Unsupported encoding '" + encoding + "' for TMX layer data");
		}
		return ids;
	}

	private static byte[] readBase64 (String text, String compression) {
		byte[] bytes = decodeBase64(text == null ? "" : text);
		if (compression == null || compression.isEmpty()) return bytes;
		try {
			InputStream in;
			if (compression.equals("zlib")) in = new InflaterInputStream(new ByteArrayInputStream(bytes));
			else if (compression.equals("gzip")) in = new GZIPInputStream(new ByteArrayInputStream(bytes));
			else throw new RuntimeException("Unsupported compression '" + compression + "' for TMX layer data");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException("Error reading TMX layer data", e);
		}
	}

	/** Decodes base64, skipping whitespace (java.util.Base64 is missing on older Android). */
	private static byte[] decodeBase64 (String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int bits = 0, count = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int value = c >= 'A' && c <= 'Z' ? c - 'A' : c >= 'a' && c <= 'z' ? c - 'a' + 26 : c >= '0' && c <= '9' ? c - '0' + 52
				: c == '+' ? 62 : c == '/' ? 63 : -1;
			if (c == '=') break;
			if (value < 0) continue;
			bits = bits << 6 | value;
			count += 6;
			if (count >= 8) {
				count -= 8;
				out.write(bits >> count & 0xff);
			}
		}
		return out.toByteArray();
	}

	private static MapLayer loadObjectGroup (Element element, int heightInPixels) {
		MapLayer layer = new MapLayer();
		loadBasicLayerInfo(layer, element);
		for (Element child : children(element))
			if (child.getName().equals("object")) layer.c().add(loadObject(child, heightInPixels));
		return layer;
	}

	private static MapObject loadObject (Element element, int heightInPixels) {
		MapObject object;
		if (element.getChildByName("polyline") != null || element.getChildByName("polygon") != null
			|| element.getChildByName("ellipse") != null || element.getAttribute("gid", null) != null) {
			object = new MapObject();
		} else {
			float width = element.getFloatAttribute("width", 0);
			float height = element.getFloatAttribute("height", 0);
			float y = heightInPixels - element.getFloatAttribute("y", 0) - height;
			object = new RectangleMapObject(element.getFloatAttribute("x", 0), y, width, height);
		}
		object.setName(element.getAttribute("name", ""));
		return object;
	}

	private void loadTileSet (TiledMap map, Element element, a_2 tmxFile, ImageResolver imageResolver) {
		int firstgid = element.getIntAttribute("firstgid", 1);
		a_2 base = tilesetFile(element, tmxFile);
		element = tilesetElement(element, base);
		int tileWidth = element.getIntAttribute("tilewidth", 0);
		int tileHeight = element.getIntAttribute("tileheight", 0);
		int spacing = element.getIntAttribute("spacing", 0);
		int margin = element.getIntAttribute("margin", 0);
		TiledMapTileSet tileset = new TiledMapTileSet();
		Element image = element.getChildByName("image");
		if (image != null) {
			TextureRegion texture = imageResolver.getImage(relative(base, image.getAttribute("source", "")).c());
			int stopWidth = texture.r() - tileWidth;
			int stopHeight = texture.s() - tileHeight;
			int id = firstgid;
			for (int y = margin; y <= stopHeight; y += tileHeight + spacing) {
				for (int x = margin; x <= stopWidth; x += tileWidth + spacing) {
					TiledMapTile tile = new TiledMapTile(new TextureRegion(texture, x, y, tileWidth, tileHeight));
					tile.setId(id);
					tileset.putTile(id++, tile);
				}
			}
		} else {
			for (Element child : children(element)) {
				Element tileImage = child.getName().equals("tile") ? child.getChildByName("image") : null;
				if (tileImage == null) continue;
				TextureRegion texture = imageResolver.getImage(relative(base, tileImage.getAttribute("source", "")).c());
				int id = firstgid + child.getIntAttribute("id", 0);
				TiledMapTile tile = new TiledMapTile(texture);
				tile.setId(id);
				tileset.putTile(id, tile);
			}
		}
		map.d().addTileSet(tileset);
	}

	private static ArrayList<Element> children (Element element) {
		ArrayList<Element> children = new ArrayList<Element>();
		for (int i = 0; i < element.getChildCount(); i++)
			children.add(element.getChild(i));
		return children;
	}

	/** The file a tileset's image paths are relative to: its .tsx file if it is external, else the map. */
	private static a_2 tilesetFile (Element element, a_2 tmxFile) {
		String source = element.getAttribute("source", null);
		return source != null ? relative(tmxFile, source) : tmxFile;
	}

	/** The tileset's own element: the root of its .tsx file if it is external. */
	private Element tilesetElement (Element element, a_2 base) {
		if (element.getAttribute("source", null) == null) return element;
		try {
			return xml.parse(base);
		} catch (IOException e) {
			throw new RuntimeException("Error parsing external tileset: " + base, e);
		}
	}

	/** The file at path, relative to the folder of file ("." and ".." understood). */
	private static a_2 relative (a_2 file, String path) {
		a_2 result = file.l();
		for (String token : path.split("[\\\\/]")) {
			if (token.isEmpty() || token.equals(".")) continue;
			result = token.equals("..") ? result.l() : result.a(token);
		}
		return result;
	}
}
