/*
 * Base for vertex buffers: it owns a native-order byte buffer of capacity*4 bytes, takes a buffer
 * id from glState.h() on first bind, and re-uploads through the subclass's a_ only while the flag
 * i is set. b(glState) does the work in order: allocate if h is -1 and register with the manager,
 * bind, then upload if pending. f() drops the id and marks data pending, g() only marks it
 * pending. B() releases once.
 */
package org.andengine.opengl.d;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.andengine.e.d_2;
import org.andengine.opengl.b.g;
import org.andengine.opengl.util.BufferUtils;

public abstract class d implements c {
   
   protected boolean j;
   /**
    * -1 means no buffer id yet; e() tests this and b(glState) allocates when it sees it.
    */
   protected int h = -1;
   /**
    * Starts true so the first bind uploads the data.
    */
   protected boolean i = true;
   protected final e k;
   protected final int d_3;
   protected final int f;
   protected final boolean e;
   protected final org.andengine.opengl.d.a.c l;
   protected final ByteBuffer g;
   
   public d(final e manager, final int capacity, final a_2 usage, final boolean autoDispose, final org.andengine.opengl.d.a.c attributes) {
      this.k = manager;
      this.d_3 = capacity;
      this.f = usage.a();
      this.e = autoDispose;
      this.l = attributes;
      
      // Four bytes per unit of capacity, the size of one float.
      this.g = BufferUtils.a(capacity * 4);
      this.g.order(ByteOrder.nativeOrder());
   }
   
   private void c(final org.andengine.opengl.util.e glState) {
      this.h = glState.h();
      this.i = true;
   }
   
   @Override public void B() {
      // j is set before the manager is told and the byte buffer freed, so a second call throws
      // d_2; finalize checks j first so it never triggers that.
      if(this.j) {
         throw new d_2();
      }
      this.j = true;
      
      if(this.k != null) {
         this.k.b(this);
      }
      BufferUtils.a(this.g);
   }
   
   @Override public void a(final int mode, final int count) {
      GLES20.glDrawArrays(mode, 0, count);
   }
   
   @Override public void a(final int mode, final int offset, final int count) {
      GLES20.glDrawArrays(mode, offset, count);
   }
   
   @Override public void a(final org.andengine.opengl.util.e glState) {
      // The id goes back through glState.b and h returns to -1, so a later bind takes a new id.
      glState.b(this.h);
      this.h = -1;
   }
   
   @Override public void a(final org.andengine.opengl.util.e glState, final g shaderProgram) {
      // Binding comes first so the shader program's attribute setup with l applies to this buffer
      // and its freshly uploaded data.
      this.b(glState);
      shaderProgram.a(glState, this.l);
   }
   
   protected abstract void a_();
   
   public void b(final org.andengine.opengl.util.e glState) {
      // the buffer handle is created lazily on the first bind
      if(this.h == -1) {
         this.c(glState);
         if(this.k != null) {
            this.k.a(this);
         }
      }
      
      glState.a(this.h);
      // upload pending data only when it has changed
      if(this.i) {
         this.a_();
         this.i = false;
      }
   }
   
   @Override public void b(final org.andengine.opengl.util.e glState, final g shaderProgram) {
      shaderProgram.b(glState);
   }
   
   @Override public boolean b() {
      return this.j;
   }
   
   @Override public boolean d() {
      return this.e;
   }
   
   @Override public boolean e() {
      return this.h != -1;
   }
   
   @Override public void f() {
      this.h = -1;
      this.i = true;
   }
   
   @Override protected void finalize() throws Throwable {
      super.finalize();
      if(!this.j) {
         this.B();
      }
   }
   
   @Override public void g() {
      this.i = true;
   }
}
