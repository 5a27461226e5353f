// Stand-in for the engine's ShaderProgram (no GL): bind and unbind only record whether the program is in use.
package org.andengine.opengl.b;

public class g {
   
   private boolean bound;
   
   /** bind(glState, attributes) */
   public void a(final org.andengine.opengl.util.e glState, final org.andengine.opengl.d.a.c attributes) {
      // Only sets a flag; the engine's ShaderProgram also compiles on first bind and enables the
      // attributes.
      this.bound = true;
   }
   
   /** unbind(glState) */
   public void b(final org.andengine.opengl.util.e glState) {
      this.bound = false;
   }
}
