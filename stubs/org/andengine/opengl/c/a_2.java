// Stand-in for the engine's texture / texture atlas (no GL): its size and options, its load state in the TextureManager, and the regions placed in it.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
   
   protected final e textureManager;
   protected final int width;
   protected final int height;
   protected final f options;
   protected final List<org.andengine.opengl.c.c.b> sources = new ArrayList<org.andengine.opengl.c.c.b>();
   
   public a_2(final e textureManager, final int width, final int height, final f options) {
      this.textureManager = textureManager;
      this.width = width;
      this.height = height;
      this.options = options;
   }
   
   public int getWidth() {
      return this.width;
   }
   
   public int getHeight() {
      return this.height;
   }
   
   public void addTextureAtlasSource(final org.andengine.opengl.c.c.b region) {
      this.sources.add(region);
   }
   
   /** load */
   public void f() {
      this.textureManager.loadTexture(this);
   }
   
   /** unload */
   public void g() {
      this.textureManager.unloadTexture(this);
   }
   
   /** clearTextureAtlasSources */
   public void k() {
      this.sources.clear();
   }
}
