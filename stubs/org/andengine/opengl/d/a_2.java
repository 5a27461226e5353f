// Stand-in for the engine's DrawType (no GL): the buffer usage hint and its GL constant.
package org.andengine.opengl.d;

import android.opengl.GLES20;

public enum a_2 {
   /**
    * No STREAM here; the engine's DrawType also has STREAM.
    */
   STATIC(GLES20.GL_STATIC_DRAW),
   DYNAMIC(GLES20.GL_DYNAMIC_DRAW);
   
   private final int usage;
   
   private a_2(final int usage) {
      this.usage = usage;
   }
   
   /** the GL usage passed to glBufferData */
   public int a() {
      return this.usage;
   }
}
