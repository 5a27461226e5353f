// Stand-in for the engine's TiledTextureRegion (no GL): the region split into columns x rows equal tiles; its size and UV bounds are those of one tile (the first).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.a_2;

public class c extends b {
   
   protected final int columns;
   protected final int rows;
   
   public c(final a_2 texture, final int textureX, final int textureY, final int textureWidth, final int textureHeight, final int columns, final int rows) {
      super(texture, textureX, textureY, textureWidth, textureHeight);
      this.columns = columns;
      this.rows = rows;
   }
   
   /**
    * Always tile 0; the engine's region follows its current tile index.
    */
   @Override public float getWidth() {
      return (float) this.textureWidth / this.columns;
   }
   
   @Override public float getHeight() {
      return (float) this.textureHeight / this.rows;
   }
   
   public int getTileCount() {
      return this.columns * this.rows;
   }
}
