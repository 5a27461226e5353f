/*
 * Declares the drawing and buffer-lifecycle contract that d implements: two glDrawArrays forms,
 * bind and unbind with or without a shader program, and flags for auto-dispose, allocation and
 * pending uploads.
 */
package org.andengine.opengl.d;

import org.andengine.e.c_2;
import org.andengine.opengl.b.g;

public interface c extends c_2 {
   
   public void a(final int mode, final int count);
   
   public void a(final int mode, final int offset, final int count);
   
   public void a(final org.andengine.opengl.util.e glState);
   
   public void a(final org.andengine.opengl.util.e glState, final g shaderProgram);
   
   public void b(final org.andengine.opengl.util.e glState, final g shaderProgram);
   
   public boolean d();
   
   public boolean e();
   
   public void f();
   
   public void g();
}
