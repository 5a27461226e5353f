// Stand-in for the engine's BuildableBitmapTextureAtlas (no GL): building places every region in the atlas, in rows from the tallest down.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.c.c.b;

public class c extends org.andengine.opengl.c.a_2 {
   
   public c(final org.andengine.opengl.c.e textureManager, final int width, final int height, final org.andengine.opengl.c.f options) {
      super(textureManager, width, height, options);
   }
   
   /** build: sets each region's position in the atlas; throws f when they do not all fit. */
   public void a(final org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
      // Packs in rows; the engine's Black Pawn builder splits free space as a tree, so positions
      // differ.
      final List<b> sorted = new ArrayList<b>(this.sources);
      Collections.sort(sorted, new Comparator<b>() {
         @Override public int compare(final b r1, final b r2) {
            return r2.getTextureHeight() - r1.getTextureHeight();
         }
      });
      
      final int border = builder.borderSpacing;
      final int padding = builder.sourcePadding;
      int x = border;
      int y = border;
      int rowHeight = 0;
      for(final b region : sorted) {
         final int w = region.getTextureWidth() + 2 * padding;
         final int h = region.getTextureHeight() + 2 * padding;
         if(x + w > this.width - border) {
            x = border;
            y += rowHeight + builder.sourceSpacing;
            rowHeight = 0;
         }
         if(x + w > this.width - border || y + h > this.height - border) {
            throw new org.andengine.opengl.c.a.b.a.f("Could not build: " + this.sources.size() + " sources do not fit in " + this.width + "x" + this.height);
         }
         region.setTexturePosition(x + padding, y + padding);
         x += w + builder.sourceSpacing;
         rowHeight = Math.max(rowHeight, h);
      }
   }
}
