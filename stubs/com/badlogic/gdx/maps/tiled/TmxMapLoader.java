/* Stand-in for libGDX's TmxMapLoader (1.9 signatures): reads a Tiled TMX map into a TiledMap. */
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.k.FileHandle;
import com.badlogic.gdx.maps.ImageResolver;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.io.IOException;
import java.util.ArrayList;

/** Reads only what the game's maps use. A tileset in an external .tsx file, one image cut into tiles without margin or
 * spacing, gives tiles with global ids (firstgid + local id) and regions cut from the image the ImageResolver returns;
 * tile layers with CSV data become cells with y = 0 at the bottom row; object layers give RectangleMapObjects in
 * pixels, y up. Other data encodings are refused; embedded tilesets, tilesets of one image per tile, margin, spacing,
 * flip flags, other object shapes, group and image layers are not read. Properties, visibility and tile offsets are not
 * kept: nothing reads them. */
public class TmxMapLoader {

	private final com.badlogic.gdx.g.a.FileHandleResolver resolver;
	protected XmlReader xml = new XmlReader();
	protected Element root;
	protected TiledMap map;

	public TmxMapLoader (com.badlogic.gdx.g.a.FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	/** Loads the map, loading each tileset image as a texture. */
	public TiledMap load (String fileName) {
		FileHandle tmxFile = resolver.a(fileName);
		try {
			root = xml.parse(tmxFile);
			ObjectMap<String, Texture> textures = new ObjectMap<String, Texture>();
			for (Element element : children(root)) {
				if (!element.getName().equals("tileset")) continue;
				FileHandle base = tilesetFile(element, tmxFile);
				Element image = tilesetElement(base).getChildByName("image");
				loadTexture(textures, relative(base, image.getAttribute("source", "")));
			}
			map = loadTilemap(root, tmxFile, new ImageResolver.DirectImageResolver(textures));
			return map;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load tilemap '" + fileName + "'", e);
		}
	}

	private static void loadTexture (ObjectMap<String, Texture> textures, FileHandle file) {
		if (!textures.containsKey(file.c())) textures.put(file.c(), new Texture(file));
	}

	protected TiledMap loadTilemap (Element root, FileHandle tmxFile, ImageResolver imageResolver) {
		TiledMap map = new TiledMap();
		int tileWidth = root.getIntAttribute("tilewidth", 0);
		int tileHeight = root.getIntAttribute("tileheight", 0);
		int heightInPixels = root.getIntAttribute("height", 0) * tileHeight;
		for (Element element : children(root))
			if (element.getName().equals("tileset")) loadTileSet(map, element, tmxFile, imageResolver);
		loadLayers(map, root, tileWidth, tileHeight, heightInPixels);
		return map;
	}

	private void loadLayers (TiledMap map, Element root, int tileWidth, int tileHeight, int heightInPixels) {
		for (Element element : children(root)) {
			String name = element.getName();
			if (name.equals("layer")) {
				map.b().add(loadTileLayer(map, element, tileWidth, tileHeight));
			} else if (name.equals("objectgroup")) {
				map.b().add(loadObjectGroup(element, heightInPixels));
			}
		}
	}

	private static void loadBasicLayerInfo (MapLayer layer, Element element) {
		layer.setName(element.getAttribute("name", ""));
	}

	private TiledMapTileLayer loadTileLayer (TiledMap map, Element element, int tileWidth, int tileHeight) {
		int width = element.getIntAttribute("width", 0);
		int height = element.getIntAttribute("height", 0);
		TiledMapTileLayer layer = new TiledMapTileLayer(width, height, tileWidth, tileHeight);
		loadBasicLayerInfo(layer, element);
		int[] ids = getTileIds(element, width, height);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				TiledMapTile tile = map.d().getTile(ids[y * width + x]);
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
		if (!"csv".equals(encoding)) throw new RuntimeException("Unsupported encoding '" + encoding + "' for TMX layer data");
		String text = data.getText();
		if (text == null) return ids;
		String[] values = text.split(",");
		for (int i = 0; i < values.length && i < ids.length; i++)
			ids[i] = (int)Long.parseLong(values[i].trim());
		return ids;
	}

	private static MapLayer loadObjectGroup (Element element, int heightInPixels) {
		MapLayer layer = new MapLayer();
		loadBasicLayerInfo(layer, element);
		for (Element child : children(element))
			if (child.getName().equals("object")) layer.c().add(loadObject(child, heightInPixels));
		return layer;
	}

	private static MapObject loadObject (Element element, int heightInPixels) {
		float width = element.getFloatAttribute("width", 0);
		float height = element.getFloatAttribute("height", 0);
		float y = heightInPixels - element.getFloatAttribute("y", 0) - height;
		MapObject object = new RectangleMapObject(element.getFloatAttribute("x", 0), y, width, height);
		object.setName(element.getAttribute("name", ""));
		return object;
	}

	private void loadTileSet (TiledMap map, Element element, FileHandle tmxFile, ImageResolver imageResolver) {
		int firstgid = element.getIntAttribute("firstgid", 1);
		FileHandle base = tilesetFile(element, tmxFile);
		element = tilesetElement(base);
		int tileWidth = element.getIntAttribute("tilewidth", 0);
		int tileHeight = element.getIntAttribute("tileheight", 0);
		TiledMapTileSet tileset = new TiledMapTileSet();
		Element image = element.getChildByName("image");
		TextureRegion texture = imageResolver.getImage(relative(base, image.getAttribute("source", "")).c());
		int stopWidth = texture.r() - tileWidth;
		int stopHeight = texture.s() - tileHeight;
		int id = firstgid;
		for (int y = 0; y <= stopHeight; y += tileHeight) {
			for (int x = 0; x <= stopWidth; x += tileWidth) {
				TiledMapTile tile = new TiledMapTile(new TextureRegion(texture, x, y, tileWidth, tileHeight));
				tile.setId(id);
				tileset.putTile(id++, tile);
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

	/** The tileset's .tsx file, which its image paths are relative to. */
	private static FileHandle tilesetFile (Element element, FileHandle tmxFile) {
		return relative(tmxFile, element.getAttribute("source", ""));
	}

	/** The tileset's own element: the root of its .tsx file. */
	private Element tilesetElement (FileHandle base) {
		try {
			return xml.parse(base);
		} catch (IOException e) {
			throw new RuntimeException("Error parsing external tileset: " + base, e);
		}
	}

	/** The file at path, relative to the folder of file ("." and ".." understood). */
	private static FileHandle relative (FileHandle file, String path) {
		FileHandle result = file.l();
		for (String token : path.split("[\\\\/]")) {
			if (token.isEmpty() || token.equals(".")) continue;
			result = token.equals("..") ? result.l() : result.a(token);
		}
		return result;
	}
}
