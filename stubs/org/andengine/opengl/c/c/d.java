// Stand-in for the engine's region made from an asset image (no GL).
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.a_2;

public class d extends b {
   
   public d(final a_2 texture, final int textureX, final int textureY, final int textureWidth, final int textureHeight) {
      super(texture, textureX, textureY, textureWidth, textureHeight);
   }
}
