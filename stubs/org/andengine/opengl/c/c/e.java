// Stand-in for the engine's tiled region made from an asset image (no GL).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.a_2;

public class e extends c {
   
   public e(final a_2 texture, final int textureX, final int textureY, final int textureWidth, final int textureHeight, final int columns, final int rows) {
      super(texture, textureX, textureY, textureWidth, textureHeight, columns, rows);
   }
}
