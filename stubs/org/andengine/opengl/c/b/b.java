// Stand-in for the engine's PixelFormat (no GL).
package org.andengine.opengl.c.b;

public enum b {
   /**
    * Only RGBA_8888; the engine's PixelFormat has more formats.
    */
   RGBA_8888
}
