// Stand-in for the engine's BlackPawnTextureAtlasBuilder parameters (no GL): border spacing, spacing between sources, padding around each source.
package org.andengine.opengl.c.a.b.a;

public class a {
   
   public final int borderSpacing;
   public final int sourceSpacing;
   public final int sourcePadding;
   
   public a(final int borderSpacing, final int sourceSpacing, final int sourcePadding) {
      this.borderSpacing = borderSpacing;
      this.sourceSpacing = sourceSpacing;
      this.sourcePadding = sourcePadding;
   }
}
