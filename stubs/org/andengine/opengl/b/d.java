// Stand-in for the engine's PositionTextureCoordinatesShaderProgram (no GL): the shared instance.
package org.andengine.opengl.b;

public class d extends g {
   
   private static d instance;
   
   private d() {
   }
   
   /** getInstance */
   public static d a() {
      if(instance == null) {
         instance = new d();
      }
      return instance;
   }
}
