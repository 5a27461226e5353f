// Stand-in for the engine's TextureOptions (no GL): filters, wrap modes and premultiplied alpha of a texture.
package org.andengine.opengl.c;

import android.opengl.GLES20;

/**
 * This stub only holds the values, unlike the engine's TextureOptions, whose apply() sets them as
 * GL parameters of the bound texture.
 */
public class f {
   
   /** BILINEAR */
   public static final f b = new f(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, false);
   /** NEAREST_PREMULTIPLYALPHA */
   public static final f e = new f(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, true);
   /** BILINEAR_PREMULTIPLYALPHA */
   public static final f f = new f(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, true);
   
   public final int minFilter;
   public final int magFilter;
   public final int wrapS;
   public final int wrapT;
   public final boolean preMultiplyAlpha;
   
   public f(final int minFilter, final int magFilter, final int wrapS, final int wrapT, final boolean preMultiplyAlpha) {
      this.minFilter = minFilter;
      this.magFilter = magFilter;
      this.wrapS = wrapS;
      this.wrapT = wrapT;
      this.preMultiplyAlpha = preMultiplyAlpha;
   }
}
