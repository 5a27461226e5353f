// Stand-in for the engine's VertexBufferObjectAttributesBuilder (no GL): collects the attributes in order and builds them.
package org.andengine.opengl.d.a;

import android.opengl.GLES20;

public class d {
   
   private final c attributes;
   private int count;
   
   public d(final int count) {
      this.attributes = new c(count);
   }
   
   /** add(location, name, size, type, normalized) */
   public d a(final int location, final String name, final int size, final int type, final boolean normalized) {
      this.attributes.locations[this.count] = location;
      this.attributes.names[this.count] = name;
      this.attributes.sizes[this.count] = size;
      this.attributes.types[this.count] = type;
      this.attributes.normalized[this.count] = normalized;
      this.attributes.stride += size * (type == GLES20.GL_FLOAT ? 4 : 1);
      this.count++;
      return this;
   }
   
   /** build */
   public c a() {
      return this.attributes;
   }
}
