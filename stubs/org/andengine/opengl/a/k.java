// Stand-in for the engine's StrokeFont (no GL): keeps its typeface, size, colours and stroke; loading loads its texture and registers it with the FontManager. No glyphs are drawn.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class k implements IFont {
   
   private final FontManager fontManager;
   private final org.andengine.opengl.c.a_2 texture;
   private final Typeface typeface;
   private final float size;
   private final boolean antiAlias;
   private final int color;
   private final float strokeWidth;
   private final int strokeColor;
   
   public k(final FontManager fontManager, final org.andengine.opengl.c.a_2 texture, final Typeface typeface, final float size, final boolean antiAlias, final int color, final float strokeWidth, final int strokeColor) {
      this.fontManager = fontManager;
      this.texture = texture;
      this.typeface = typeface;
      this.size = size;
      this.antiAlias = antiAlias;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.strokeColor = strokeColor;
   }
   
   /** load */
   public void e() {
      this.texture.f();
      this.fontManager.loadFont(this);
   }
   
   /** unload */
   public void f() {
      this.texture.g();
      this.fontManager.unloadFont(this);
   }
}
