package com.badlogic.gdx.config;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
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

    public static com.badlogic.gdx.k.a_2 resolveFile(String path) {
        return getResolver().a(path);
    }

    public static com.badlogic.gdx.k.a_2 findFile(String path) {
        return getInstance().searchFile(path);
    }

    public static void setFileResolver(com.badlogic.gdx.g.a.e_2 resolver) {
        getInstance().fileResolver = resolver;
    }

    public static void setAssetManager(com.badlogic.gdx.g.e_2 assetManager) {
        getInstance().assetManager = assetManager;
    }

    public static com.badlogic.gdx.g.e_2 getAssetManager() {
        return getInstance().assetManager;
    }

    public static com.badlogic.gdx.g.a.e_2 getResolver() {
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

    public static m getBlankTexture() {
        return getInstance().createBlankTexture();
    }

    /**
     * Returns a new {n} with the given ref.
     *
     * @param ref Ref of the texture
     * @return Texture region with given ref
     */
    public static n getRegion(String ref) {
        return getInstance().createRegion(ref);
    }

    /**
     * Returns the drawable cached for the given ref, creating it on first use.
     *
     * @param ref Ref of the texture
     * @return drawable of a region with given ref
     */
    public static com.badlogic.gdx.u.a.c.c_2 getDrawable(String ref) {
        return getInstance().createDrawable(ref);
    }

    /**
     * Returns the drawable of the blank texture.
     *
     * @return drawable of the blank texture
     */
    public static com.badlogic.gdx.u.a.c.c_2 getDefaultDrawable() {
        return getInstance().createDefaultDrawable();
    }

    public static m getMissingTexture() {
        return getInstance().loadMissingTexture();
    }

    public static void loadAtlas(String ref) {
        getInstance().queueAtlas(ref);
    }

    public static com.badlogic.gdx.graphics.g2d.b_2 getDefaultFont() {
        String key = "customGdxDefaultFont";
        com.badlogic.gdx.graphics.g2d.b_2 font = (com.badlogic.gdx.graphics.g2d.b_2) getNamedDisposable(key);
        if (font == null) {
            font = new com.badlogic.gdx.graphics.g2d.b_2(g_2.e.a("s_sans_68.fnt"));
            setNamedDisposable(key, font);
        }

        return font;
    }

    com.badlogic.gdx.u.a.c.i defaultDrawable;
    Map<String, com.badlogic.gdx.utils.f> namedDisposables = new HashMap<String, com.badlogic.gdx.utils.f>();
    Set<com.badlogic.gdx.utils.f> disposables = new HashSet<com.badlogic.gdx.utils.f>();
    Map<String, n> regions = new HashMap<String, n>();
    Map<String, com.badlogic.gdx.u.a.c.c_2> drawables = new HashMap<String, com.badlogic.gdx.u.a.c.c_2>();
    com.badlogic.gdx.utils.a_2<String> atlasPaths = new com.badlogic.gdx.utils.a_2<String>();
    com.badlogic.gdx.g.a.e_2 fileResolver;
    com.badlogic.gdx.g.e_2 assetManager;
    private m blankTexture;
    private m missingTexture;

    private ResourceManager() {
        fileResolver = new com.badlogic.gdx.g.a.e_2() {
            @Override
            public com.badlogic.gdx.k.a_2 a(String fileName) {
                return searchFile(fileName);
            }
        };
        assetManager = new com.badlogic.gdx.g.e_2(fileResolver);
    }

    private com.badlogic.gdx.u.a.c.c_2 createDrawable(String ref) {
        com.badlogic.gdx.u.a.c.c_2 result = drawables.get(ref);
        if (result == null) {
            result = new com.badlogic.gdx.u.a.c.i(createRegion(ref));
            drawables.put(ref, result);
        }
        return result;
    }

    private void queueAtlas(String ref) {
        if (assetManager.b(ref, com.badlogic.gdx.graphics.g2d.m.class)) {
            if (!atlasPaths.a(ref, false)) atlasPaths.a(ref);
        } else {
            atlasPaths.a(ref);
            assetManager.c(ref, com.badlogic.gdx.graphics.g2d.m.class);
        }
    }

    private n createRegion(String ref) {
        if (!regions.containsKey(ref)) {
            n region;
            for (String atlasPath : atlasPaths) {
                region = findRegion(ref, atlasPath);
                if (region != null) {
                    regions.put(ref, region);
                    return new n(region);
                }
            }
            n res = new n(loadTexture(ref));
            regions.put(ref, res);
            return new n(res);
        } else {
            return new n(regions.get(ref));
        }
    }

    private m loadTexture(String ref) {
        if (assetManager.b(ref, m.class)) {
            return assetManager.a(ref, m.class);
        } else {
            com.badlogic.gdx.k.a_2 file = resolveFile(ref);
            if(file.b()) {
                assetManager.c(ref, m.class);
                assetManager.d(ref);
                return assetManager.a(ref, m.class);
            } else {
                com.badlogic.gdx.v.Display.logger.error("ResourceManager", "No texture named [" + ref + "] found!");
                return loadMissingTexture();
            }
        }
    }

    private n findRegion(String ref, String atlasFilename) {
        if (!assetManager.b(atlasFilename, com.badlogic.gdx.graphics.g2d.m.class)) {
            assetManager.c(atlasFilename, com.badlogic.gdx.graphics.g2d.m.class);
            assetManager.d(atlasFilename);
        }

        com.badlogic.gdx.graphics.g2d.m atlas = assetManager.a(atlasFilename, com.badlogic.gdx.graphics.g2d.m.class);
        if (atlas == null) return null;

        com.badlogic.gdx.graphics.g2d.m.a_2 region = atlas.a(ref);
        // retry without the file extension, if the ref has one
        int extensionStart = ref.lastIndexOf('.');
        if(region == null && extensionStart >= 0) region = atlas.a(ref.substring(0, extensionStart));
        if(region == null) return null;

        return region;
    }

    private m loadMissingTexture() {
        if (missingTexture == null) missingTexture = new m(g_2.e.a("no_pic.png"));
        return missingTexture;
    }

    private m createBlankTexture() {
        if (blankTexture == null){
            k pixmap = new k(8, 8, k.b_2.RGBA8888);
            pixmap.a(com.badlogic.gdx.graphics.b_2.c);
            pixmap.b();
            blankTexture = new m(pixmap);
            pixmap.v_();
        }
        return blankTexture;
    }

    private com.badlogic.gdx.u.a.c.c_2 createDefaultDrawable() {
        if (defaultDrawable == null) {
            defaultDrawable = new com.badlogic.gdx.u.a.c.i(new n(createBlankTexture()));
        }
        return defaultDrawable;
    }

    private com.badlogic.gdx.k.a_2 searchFile(String fileName) {
        com.badlogic.gdx.k.a_2 file = null;

        if (searchInternal) {
            file = g_2.e.b(fileName);
            if (file.b()) return file;
        }

        if (searchExternal) {
            file = g_2.e.c(fileName);
            if (file.b()) return file;
        }

        if (searchLocal) {
            file = new com.badlogic.gdx.k.a_2(assetRoot + "/" + fileName);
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
