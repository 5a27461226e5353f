// Stand-in for the game engine (no GL drawing): rectangle entity of the given size (colour and alpha kept).
package org.andengine.c.c;

public class a_2 extends org.andengine.c.c_2 {
    /**
     * Draws nothing, unlike AndEngine's Rectangle.
     */
    public a_2(final float x, final float y, final float width, final float height, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
