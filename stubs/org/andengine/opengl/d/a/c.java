// Stand-in for the engine's VertexBufferObjectAttributes (no GL): location, name, size, GL type and normalized flag of each vertex attribute, and the stride in bytes.
package org.andengine.opengl.d.a;

public class c {
   
   final int[] locations;
   final String[] names;
   final int[] sizes;
   final int[] types;
   final boolean[] normalized;
   int stride;
   
   c(final int count) {
      this.locations = new int[count];
      this.names = new String[count];
      this.sizes = new int[count];
      this.types = new int[count];
      this.normalized = new boolean[count];
   }
}
