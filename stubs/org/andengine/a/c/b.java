// Stand-in for the engine's SoundFactory (no audio output): opens the asset (base path + file name) through the Context's AssetManager and creates the Sound for it.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class b {
   
   private static String assetBasePath = "";
   
   /** setAssetBasePath, e.g. "mfx/sound/" */
   public static void a(final String assetBasePath) {
      // No check here; AndEngine requires a base path ending in "/" or empty.
      b.assetBasePath = assetBasePath;
   }
   
   /** createSoundFromAsset: a missing asset throws the AssetManager's IOException. */
   public static a_2 a(final SoundManager manager, final Context context, final String assetPath) throws IOException {
      final String path = assetBasePath + assetPath;
      final InputStream in = context.getAssets().open(path);
      in.close();
      final a_2 sound = new a_2(manager, path);
      manager.add(sound);
      return sound;
   }
}
