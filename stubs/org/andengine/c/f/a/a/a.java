// Stand-in for the game engine (no GL drawing): sprite-batch vertex buffer, a float buffer with a write offset a.
package org.andengine.c.f.a.a;

public class a extends org.andengine.opengl.d.b {
    /** Write offset into the float array b. */
    protected int a;

    public a(final org.andengine.opengl.d.e vertexBufferObjectManager, final int capacity, final org.andengine.opengl.d.a_2 drawType, final boolean autoDispose, final org.andengine.opengl.d.a.c attributes) {
        super(vertexBufferObjectManager, capacity, drawType, autoDispose, attributes);
    }
}
