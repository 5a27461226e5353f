// Stand-in for the engine's GLState (no GL): hands out buffer handles and remembers the bound array buffer; nothing reaches GL.
package org.andengine.opengl.util;

public class e {
   
   private int lastHandle;
   private int boundArrayBuffer = -1;
   
   /** bindArrayBuffer */
   public void a(final int handle) {
      this.boundArrayBuffer = handle;
   }
   
   /** deleteArrayBuffer */
   public void b(final int handle) {
      if(this.boundArrayBuffer == handle) {
         this.boundArrayBuffer = -1;
      }
   }
   
   /** generateArrayBuffer */
   public int h() {
      return ++this.lastHandle;
   }
}
