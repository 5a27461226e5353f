// Stand-in for the engine's TextureRegion (no GL): a rectangle of pixels in a texture; its size and its UV bounds there.
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.a_2;

public class b {
   
   protected final a_2 texture;
   protected int textureX;
   protected int textureY;
   protected final int textureWidth;
   protected final int textureHeight;
   
   public b(final a_2 texture, final int textureX, final int textureY, final int textureWidth, final int textureHeight) {
      this.texture = texture;
      this.textureX = textureX;
      this.textureY = textureY;
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
   }
   
   public void setTexturePosition(final int textureX, final int textureY) {
      this.textureX = textureX;
      this.textureY = textureY;
   }
   
   /** size of the whole region in the texture */
   public int getTextureWidth() {
      return this.textureWidth;
   }
   
   public int getTextureHeight() {
      return this.textureHeight;
   }
   
   /** pixel size as drawn */
   public float getWidth() {
      // No scale or rotation here; the engine's region scales these and swaps them when rotated.
      return this.textureWidth;
   }
   
   public float getHeight() {
      return this.textureHeight;
   }
   
   /** getU */
   public float d() {
      return (float) this.textureX / this.texture.getWidth();
   }
   
   /** getU2 */
   public float e() {
      return (this.textureX + this.getWidth()) / this.texture.getWidth();
   }
   
   /** getV */
   public float f() {
      return (float) this.textureY / this.texture.getHeight();
   }
   
   /** getV2 */
   public float g() {
      return (this.textureY + this.getHeight()) / this.texture.getHeight();
   }
}
