// Stand-in for the engine's BitmapTextureAtlasTextureRegionFactory (no GL): a region's size is the real size of its asset image (base path + file name), read with BitmapFactory's inJustDecodeBounds.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.e;

public class b {
   
   private static String assetBasePath = "";
   
   /** setAssetBasePath, e.g. "gfx/title/" */
   public static void a(final String assetBasePath) {
      // No check here; the engine's factory throws unless the path is empty or ends in '/'.
      b.assetBasePath = assetBasePath;
   }
   
   /** createFromAsset */
   public static d a(final c atlas, final Context context, final String assetPath) {
      final BitmapFactory.Options bounds = decodeBounds(context, assetPath);
      final d region = new d(atlas, 0, 0, bounds.outWidth, bounds.outHeight);
      atlas.addTextureAtlasSource(region);
      return region;
   }
   
   /** createTiledFromAsset: the image is split into columns x rows tiles. */
   public static e a(final c atlas, final Context context, final String assetPath, final int columns, final int rows) {
      final BitmapFactory.Options bounds = decodeBounds(context, assetPath);
      final e region = new e(atlas, 0, 0, bounds.outWidth, bounds.outHeight, columns, rows);
      atlas.addTextureAtlasSource(region);
      return region;
   }
   
   /** An asset that cannot be read is logged and gives a 0x0 region. */
   private static BitmapFactory.Options decodeBounds(final Context context, final String assetPath) {
      final String path = assetBasePath + assetPath;
      final BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      try {
         final InputStream in = context.getAssets().open(path);
         try {
            BitmapFactory.decodeStream(in, null, bounds);
         } finally {
            in.close();
         }
      } catch (final IOException ex) {
         Log.e("AndEngine", "Failed loading Bitmap. AssetPath: " + path, ex);
         bounds.outWidth = 0;
         bounds.outHeight = 0;
      }
      return bounds;
   }
}
