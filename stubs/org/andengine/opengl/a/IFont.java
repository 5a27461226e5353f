// Stand-in for the engine's IFont (no GL): what a Text can be drawn with, the bitmap font a_2 or the stroke font k.
package org.andengine.opengl.a;

/**
 * Empty here; the engine's IFont declares load, unload, getTexture and getLetter.
 */
public interface IFont {
}
