package com.badlogic.gdx.config;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ResourceManager {
    public static String assetRoot = "resource";

    /**
     * Setting this to false skips the last lookup step of the file search.
     */
    public static boolean searchClasspath = true;
    /**
     * Setting this to false will ensure that path is never used.
     */
    public static boolean searchInternal = true;
    /**
     * Setting this to false will ensure that path is never used.
     */
    public static boolean searchExternal = true;
    /**
     * Setting this to false will ensure that a file with path {@link #assetRoot}/path will never be used.
     */
    public static boolean searchLocal = true;

    private static ResourceManager instance;

    public static ResourceManager getInstance() {
        if (instance == null) instance = new ResourceManager();
        return instance;
    }

    public static void dispose() {
        if (instance != null){
            instance.disposeAll();
            instance = null;
        }
    }

    public static com.badlogic.gdx.k.FileHandle resolveFile(String path) {
        return getResolver().a(path);
    }

    public static com.badlogic.gdx.k.FileHandle findFile(String path) {
        return getInstance().searchFile(path);
    }

    public static void setFileResolver(com.badlogic.gdx.g.a.FileHandleResolver resolver) {
        getInstance().fileResolver = resolver;
    }

    public static void setAssetManager(com.badlogic.gdx.g.AssetManager assetManager) {
        getInstance().assetManager = assetManager;
    }

    public static com.badlogic.gdx.g.AssetManager getAssetManager() {
        return getInstance().assetManager;
    }

    public static com.badlogic.gdx.g.a.FileHandleResolver getResolver() {
        return getInstance().fileResolver;
    }

    public static void addDisposable(f disposable) {
        Set<f> disposables = getInstance().disposables;
        if (!disposables.contains(disposable)) disposables.add(disposable);
    }

    public static void addNamedDisposable(String key, f disposable) {
        Map<String, f> namedDisposables = getInstance().namedDisposables;
        if(namedDisposables.containsKey(key)) throw new RuntimeException("A Disposable cache already used name :" + key);
        namedDisposables.put(key, disposable);
    }

    public static void setNamedDisposable(String key, f disposable) {
        Map<String, f> namedDisposables = getInstance().namedDisposables;
        if(namedDisposables.containsKey(key)) {
            f d = namedDisposables.get(key);
            if(d != null && d != disposable) d.v_();
        }
        namedDisposables.put(key, disposable);
    }

    public static f getNamedDisposable(String key) {
        return getInstance().namedDisposables.get(key);
    }

    public static Texture getBlankTexture() {
        return getInstance().createBlankTexture();
    }

    /**
     * Returns a new {n} with the given ref.
     *
     * @param ref Ref of the texture
     * @return Texture region with given ref
     */
    public static TextureRegion getRegion(String ref) {
        return getInstance().createRegion(ref);
    }

    /**
     * Returns the drawable cached for the given ref, creating it on first use.
     *
     * @param ref Ref of the texture
     * @return drawable of a region with given ref
     */
    public static com.badlogic.gdx.u.a.c.Drawable getDrawable(String ref) {
        return getInstance().createDrawable(ref);
    }

    /**
     * Returns the drawable of the blank texture.
     *
     * @return drawable of the blank texture
     */
    public static com.badlogic.gdx.u.a.c.Drawable getDefaultDrawable() {
        return getInstance().createDefaultDrawable();
    }

    public static Texture getMissingTexture() {
        return getInstance().loadMissingTexture();
    }

    public static void loadAtlas(String ref) {
        getInstance().queueAtlas(ref);
    }

    public static com.badlogic.gdx.graphics.g2d.BitmapFont getDefaultFont() {
        String key = "customGdxDefaultFont";
        com.badlogic.gdx.graphics.g2d.BitmapFont font = (com.badlogic.gdx.graphics.g2d.BitmapFont) getNamedDisposable(key);
        if (font == null) {
            font = new com.badlogic.gdx.graphics.g2d.BitmapFont(g_2.e.a("s_sans_68.fnt"));
            setNamedDisposable(key, font);
        }

        return font;
    }

    com.badlogic.gdx.u.a.c.i defaultDrawable;
    Map<String, com.badlogic.gdx.utils.f> namedDisposables = new HashMap<String, com.badlogic.gdx.utils.f>();
    Set<com.badlogic.gdx.utils.f> disposables = new HashSet<com.badlogic.gdx.utils.f>();
    Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
    Map<String, com.badlogic.gdx.u.a.c.Drawable> drawables = new HashMap<String, com.badlogic.gdx.u.a.c.Drawable>();
    com.badlogic.gdx.utils.Array<String> atlasPaths = new com.badlogic.gdx.utils.Array<String>();
    com.badlogic.gdx.g.a.FileHandleResolver fileResolver;
    com.badlogic.gdx.g.AssetManager assetManager;
    private Texture blankTexture;
    private Texture missingTexture;

    private ResourceManager() {
        fileResolver = new com.badlogic.gdx.g.a.FileHandleResolver() {
            @Override
            public com.badlogic.gdx.k.FileHandle a(String fileName) {
                return searchFile(fileName);
            }
        };
        assetManager = new com.badlogic.gdx.g.AssetManager(fileResolver);
    }

    private com.badlogic.gdx.u.a.c.Drawable createDrawable(String ref) {
        com.badlogic.gdx.u.a.c.Drawable result = drawables.get(ref);
        if (result == null) {
            result = new com.badlogic.gdx.u.a.c.i(createRegion(ref));
            drawables.put(ref, result);
        }
        return result;
    }

    private void queueAtlas(String ref) {
        if (assetManager.b(ref, com.badlogic.gdx.graphics.g2d.TextureAtlas.class)) {
            if (!atlasPaths.a(ref, false)) atlasPaths.a(ref);
        } else {
            atlasPaths.a(ref);
            assetManager.c(ref, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
        }
    }

    private TextureRegion createRegion(String ref) {
        if (!regions.containsKey(ref)) {
            TextureRegion region;
            for (String atlasPath : atlasPaths) {
                region = findRegion(ref, atlasPath);
                if (region != null) {
                    regions.put(ref, region);
                    return new TextureRegion(region);
                }
            }
            TextureRegion res = new TextureRegion(loadTexture(ref));
            regions.put(ref, res);
            return new TextureRegion(res);
        } else {
            return new TextureRegion(regions.get(ref));
        }
    }

    private Texture loadTexture(String ref) {
        if (assetManager.b(ref, Texture.class)) {
            return assetManager.a(ref, Texture.class);
        } else {
            com.badlogic.gdx.k.FileHandle file = resolveFile(ref);
            if(file.b()) {
                assetManager.c(ref, Texture.class);
                assetManager.d(ref);
                return assetManager.a(ref, Texture.class);
            } else {
                com.badlogic.gdx.v.Display.logger.error("ResourceManager", "No texture named [" + ref + "] found!");
                return loadMissingTexture();
            }
        }
    }

    private TextureRegion findRegion(String ref, String atlasFilename) {
        if (!assetManager.b(atlasFilename, com.badlogic.gdx.graphics.g2d.TextureAtlas.class)) {
            assetManager.c(atlasFilename, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
            assetManager.d(atlasFilename);
        }

        com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = assetManager.a(atlasFilename, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
        if (atlas == null) return null;

        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion region = atlas.a(ref);
        // retry without the file extension, if the ref has one
        int extensionStart = ref.lastIndexOf('.');
        if(region == null && extensionStart >= 0) region = atlas.a(ref.substring(0, extensionStart));
        if(region == null) return null;

        return region;
    }

    private Texture loadMissingTexture() {
        if (missingTexture == null) missingTexture = new Texture(g_2.e.a("no_pic.png"));
        return missingTexture;
    }

    private Texture createBlankTexture() {
        if (blankTexture == null){
            Pixmap pixmap = new Pixmap(8, 8, Pixmap.Format.RGBA8888);
            pixmap.a(com.badlogic.gdx.graphics.Color.WHITE);
            pixmap.b();
            blankTexture = new Texture(pixmap);
            pixmap.v_();
        }
        return blankTexture;
    }

    private com.badlogic.gdx.u.a.c.Drawable createDefaultDrawable() {
        if (defaultDrawable == null) {
            defaultDrawable = new com.badlogic.gdx.u.a.c.i(new TextureRegion(createBlankTexture()));
        }
        return defaultDrawable;
    }

    private com.badlogic.gdx.k.FileHandle searchFile(String fileName) {
        com.badlogic.gdx.k.FileHandle file = null;

        if (searchInternal) {
            file = g_2.e.b(fileName);
            if (file.b()) return file;
        }

        if (searchExternal) {
            file = g_2.e.c(fileName);
            if (file.b()) return file;
        }

        if (searchLocal) {
            file = new com.badlogic.gdx.k.FileHandle(assetRoot + "/" + fileName);
            if (file.b()) return file;
        }

        if (searchClasspath){
            file = g_2.e.d(fileName);
            if (file.b()) return file;
        }

        return file;
    }

    private void disposeAll() {
        regions.clear();
        atlasPaths.d();

        for (f disposable : disposables)
            disposable.v_();
        disposables.clear();

        for (Map.Entry<String, f> entry : namedDisposables.entrySet()) {
            if (entry.getValue() != null) entry.getValue().v_();
        }
        namedDisposables.clear();

        if (blankTexture != null) {
            blankTexture.v_();
            blankTexture = null;
        }

        if (missingTexture != null) {
            missingTexture.v_();
            missingTexture = null;
        }

        if (assetManager != null) {
            assetManager.v_();
            assetManager = null;
        }

        instance = null;
    }
}
