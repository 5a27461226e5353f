// Stand-in for the engine's FontManager (no GL): keeps the fonts that are loaded.
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
   
   private final List<IFont> fonts = new ArrayList<IFont>();
   
   public void loadFont(final IFont font) {
      this.fonts.add(font);
   }
   
   public void unloadFont(final IFont font) {
      this.fonts.remove(font);
   }
}
