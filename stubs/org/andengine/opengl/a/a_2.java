// Stand-in for the engine's BitmapFont (no GL): opens its asset (e.g. "font/<name>.fnt") to make sure it is there and keeps its load state; glyphs are not read.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class a_2 implements IFont {
   
   private final org.andengine.opengl.c.e textureManager;
   private final String assetPath;
   private final org.andengine.opengl.c.b.b pixelFormat;
   private final org.andengine.opengl.c.f options;
   private boolean loaded;
   
   public a_2(final org.andengine.opengl.c.e textureManager, final AssetManager assets, final String assetPath, final org.andengine.opengl.c.b.b pixelFormat, final org.andengine.opengl.c.f options) {
      this.textureManager = textureManager;
      this.assetPath = assetPath;
      this.pixelFormat = pixelFormat;
      this.options = options;
      try {
         final InputStream in = assets.open(assetPath);
         in.close();
      } catch (final IOException ex) {
         throw new RuntimeException("Failed loading BitmapFont. AssetPath: " + assetPath, ex);
      }
   }
   
   /** load */
   public void b() {
      // Only sets a flag; the engine's BitmapFont loads its page textures here.
      this.loaded = true;
   }
   
   /** unload */
   public void c() {
      this.loaded = false;
   }
}
