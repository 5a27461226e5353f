// Stand-in for the engine's TextureManager (no GL): keeps the textures that are loaded.
package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

public class e {
   
   private final Set<a_2> loaded = new HashSet<a_2>();
   
   public void loadTexture(final a_2 texture) {
      this.loaded.add(texture);
   }
   
   public void unloadTexture(final a_2 texture) {
      this.loaded.remove(texture);
   }
}
