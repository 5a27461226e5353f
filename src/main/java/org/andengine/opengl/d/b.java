/*
 * Keeps a float array of capacity entries and, when the base class asks for an upload, copies it
 * into the shared byte buffer and passes that buffer to GLES20.glBufferData for the bound array
 * buffer, using the stored usage value.
 */
package org.andengine.opengl.d;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import org.andengine.e.i.a;
import org.andengine.opengl.util.BufferUtils;

public class b extends d {
   
   protected final float[] b;
   protected final FloatBuffer c;
   
   public b(final e manager, final int capacity, final a_2 usage, final boolean autoDispose, final org.andengine.opengl.d.a.c attributes) {
      super(manager, capacity, usage, autoDispose, attributes);
      this.b = new float[capacity];
      
      // With a.d set, a float view of the byte buffer is made once here and reused by each upload;
      // otherwise it stays null and a_ copies through BufferUtils.
      if(a.d) {
         this.c = this.g.asFloatBuffer();
      } else {
         this.c = null;
      }
   }
   
   @Override protected void a_() {
      if(a.d) {
         // The byte buffer holds capacity*4 bytes, so its float view holds exactly capacity
         // floats, the length of b.
         this.c.position(0);
         this.c.put(this.b);
         
         GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.g.capacity(), this.g, this.f);
      } else {
         BufferUtils.a(this.g, this.b, this.b.length, 0);
         GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.g.limit(), this.g, this.f);
      }
   }
   
   public float[] c() {
      return this.b;
   }
}
