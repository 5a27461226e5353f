// Stand-in for the engine's VertexBufferObjectManager (no GL): keeps the buffers that hold a GL handle.
package org.andengine.opengl.d;

import java.util.ArrayList;
import java.util.List;

public class e {
   
   private final List<d> loaded = new ArrayList<d>();
   
   /** a buffer obtained its handle */
   public void a(final d buffer) {
      this.loaded.add(buffer);
   }
   
   /** a buffer was disposed */
   public void b(final d buffer) {
      this.loaded.remove(buffer);
   }
}
