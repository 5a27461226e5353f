// Stand-in for the engine's BufferUtils (no GL): real direct buffers; freeing is left to the garbage collector.
package org.andengine.opengl.util;

import java.nio.ByteBuffer;

public class BufferUtils {
   
   /** allocateDirectByteBuffer */
   public static ByteBuffer a(final int capacity) {
      return ByteBuffer.allocateDirect(capacity);
   }
   
   /** freeDirectByteBuffer */
   public static void a(final ByteBuffer buffer) {
   }
   
   /** put: writes length floats from source[offset] at the start of the buffer; position 0, limit at their end. */
   public static void a(final ByteBuffer buffer, final float[] source, final int length, final int offset) {
      buffer.clear();
      buffer.asFloatBuffer().put(source, offset, length);
      buffer.position(0);
      buffer.limit(length << 2);
   }
}
