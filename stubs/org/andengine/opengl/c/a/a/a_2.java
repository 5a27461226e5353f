// Stand-in for the engine's BitmapTextureAtlas (no GL): a plain atlas (the stroke font's texture).
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.a_2 {
   
   public a_2(final org.andengine.opengl.c.e textureManager, final int width, final int height, final org.andengine.opengl.c.f options) {
      super(textureManager, width, height, options);
   }
}
