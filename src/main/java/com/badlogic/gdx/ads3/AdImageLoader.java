package com.badlogic.gdx.ads3;

import coverage.runtime.core.CoverageProbe;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.config.ResourceManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.o_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class AdImageLoader {
   public static HashMap<String, TextureRegion> textures;

   static {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      textures = new HashMap<>();
   }

   public static String a() {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      return g_2.e.b() + "/.vendorgamedata/";
   }

   public static String a(String url, AdType adType) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      return a().concat(b(url, adType)).replaceAll("\\\\", "/").replaceAll("//", "/");
   }

   public static String b(String url, AdType adType) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      if (url == null) {
         return "";
      } else if (adType == AdType.bannerAd) {
         return url.replace(".", "_") + "_banner.jpg";
      } else if (adType == AdType.nativeAd) {
         return url.replace(".", "_") + "_native.jpg";
      } else if (adType == AdType.fullAd) {
         return url.replace(".", "_") + "_full_" + AdConfig.adMode + ".jpg";
      } else {
         return url.replace(".", "_") + ".png";
      }
   }

   public static boolean isCached(String url, AdType adType) {
      boolean cached = true;
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      String cachePath = a(url, adType);
      if(!textures.containsKey(cachePath)) {
         File file = new File(cachePath);
         if(!file.exists() || file.length() <= 0) {
            cached = false;
         }
      }

      return cached;
   }

   public static void download(final String url, final String slot, final int idx, final AdType adType) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      final String path = a(url, adType);
      File file = new File(path);
      if(file.exists()) {
         file.delete();
      }

      (new Thread(new Runnable() {
         {
            CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
         }

         @Override
         public void run() {
            CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
            HttpURLConnection connection = null;
            String surl = "";

            try {
               surl = AdConfig.adImageUrl + b(url, adType);
               // iOS loads the images over HTTPS from its own folder
               if(g_2.a.c() == com.badlogic.gdx.a_2.a_3.iOS) {
                  surl = surl.replace("http://", "https://");
                  surl = surl.replace("adpics", "adiospics");
               }
               URL address = new URL(surl);
               connection = (HttpURLConnection) address.openConnection();
               connection.setConnectTimeout(10000);
               connection.setReadTimeout(10000);
               int responseCode = connection.getResponseCode();
               if(responseCode == 200) {
                  InputStream input = connection.getInputStream();
                  b(path, connection.getContentLength(), input, slot, idx);
               } else if(AdLoader.debug) {
                  g_2.a.a("AdImageLoader", "down fail " + surl + " " + responseCode);
               }
            } catch (Exception e) {
               (new File(path)).delete();
               g_2.a.a("AdImageLoader", "down fail " + surl + e.getMessage(), e);
            } finally {
               try {
                  if(connection != null && connection.getInputStream() != null) {
                     connection.getInputStream().close();
                  }
               } catch (Exception ignored) {
                  ;
               }

            }

         }
      })).start();
   }

   private static void b(String path, long contentLen, InputStream input, String slot, int idx) throws IOException {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      o_2 store = AdLoader.getSettings();
      File file = new File(path);
      // nothing to do when a file of the same length is already saved
      if(file.exists() && file.length() == contentLen) {
         return;
      }

      File parentDir = file.getParentFile();
      if(!parentDir.exists()) {
         parentDir.mkdirs();
      }

      file.createNewFile();
      FileOutputStream output = new FileOutputStream(path);

      try {
         output.write(a(input));
         output.flush();
         output.close();
         store.a(slot, idx);
         store.a();
         if(AdLoader.debug) {
            g_2.a.a("AdImageLoader", "save okay " + path + " len:" + contentLen);
         }

      } catch (Exception e) {
         try { output.close(); } catch (IOException ignored) { }
         file.delete();
         g_2.a.a("AdImageLoader", "save fail " + path, e);
      }
   }

   private static byte[] a(InputStream input) throws IOException {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];

      int len;
      while((len = input.read(buffer)) != -1) {
         output.write(buffer, 0, len);
      }

      output.close();
      return output.toByteArray();
   }

   public static com.badlogic.gdx.g.AssetManager b() {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      String key = "adAssetRMCache";
      com.badlogic.gdx.g.AssetManager rm = (com.badlogic.gdx.g.AssetManager) ResourceManager.getNamedDisposable(key);
      if(rm == null) {
         rm = new com.badlogic.gdx.g.AssetManager(new com.badlogic.gdx.g.a.FileHandleResolver() {
            {
               CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
            }

            @Override
            public com.badlogic.gdx.k.FileHandle a(String path) {
               CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
               com.badlogic.gdx.k.FileHandle handle = g_2.e.a(path);

               // use the stored file when it is not empty, otherwise resolve it elsewhere
               try {
                  if(handle.g() > 0) {
                     return handle;
                  }
               } catch (Exception ignored) {
                  ;
               }

               handle = ResourceManager.findFile(path);
               return handle;
            }
         });
         ResourceManager.addNamedDisposable(key, rm);
      }

      return rm;
   }

   public static Texture a(String cachePath) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      com.badlogic.gdx.g.AssetManager rm = b();
      if(!rm.b(cachePath, Texture.class)) {
         rm.c(cachePath, Texture.class);
         rm.d(cachePath);
      }

      return rm.a(cachePath, Texture.class);
   }

   public static TextureRegion getTexture(String url, AdType adType) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      String cachePath = a(url, adType);

      try {
         if(textures.containsKey(cachePath)) {
            return textures.get(cachePath);
         } else {
            com.badlogic.gdx.g.AssetManager rm = b();
            if(!rm.b(cachePath, Texture.class)) {
               if(!g_2.e.d(cachePath).b()) {
                  return null;
               }

               rm.c(cachePath, Texture.class);
               rm.d(cachePath);
            }

            Texture data = rm.a(cachePath, Texture.class);
            TextureRegion texture = new TextureRegion(data);
            textures.put(cachePath, texture);
            return texture;
         }
      } catch (Throwable e) {
         g_2.a.a("AdImageLoader", "getTextureFromAsset error " + cachePath, e);
         return null;
      }
   }

   public static void copyFromAssets(String url, String slot, int idx, AdType adType) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      o_2 store = AdLoader.getSettings();

      try {
         com.badlogic.gdx.k.FileHandle f = ResourceManager.resolveFile("adimages/" + b(url, adType));
         if(!f.b()) {
            if(AdLoader.debug) {
               g_2.a.a("AdImageLoader", "copyAdImg error " + url + " " + adType + " // File not in assets.");
            }

            return;
         }

         File file = new File(a(url, adType));
         if(file.exists() && file.length() != 0) {
            if(AdLoader.debug) {
               g_2.a.a("AdImageLoader", "copyed " + url + " " + adType);
            }

            return;
         }

         File parentDir = file.getParentFile();
         if(!parentDir.exists()) {
            parentDir.mkdirs();
         }

         file.createNewFile();
         com.badlogic.gdx.k.FileHandle target = new com.badlogic.gdx.k.FileHandle(file);
         f.a(target);
         store.a(slot, idx);
         store.a();
      } catch (Exception e) {
         g_2.a.a("AdImageLoader", "copyAdImg error " + url + " " + adType, e);
      }

   }
}
