// Stand-in for the game engine (no GL drawing): sprite batch. Keeps its texture, capacity, vertex buffer B
// and count G; its attached sprites are children updated like any others. Nothing is drawn, so a(h)
// (the per-sprite draw step subclasses override) is never called by the stand-in.
package org.andengine.c.f.a;

public class c extends org.andengine.c.c_2 {
    protected final org.andengine.c.f.a.a.a B;
    protected int G;
    private final org.andengine.opengl.c.a_2 texture;
    private final int capacity;
    private final org.andengine.opengl.b.d shaderProgram;

    public c(final org.andengine.opengl.c.a_2 texture, final int capacity, final org.andengine.c.f.a.a.a vertexBuffer, final org.andengine.opengl.b.d shaderProgram) {
        this.texture = texture;
        this.capacity = capacity;
        this.B = vertexBuffer;
        this.shaderProgram = shaderProgram;
    }

    /** Draw step for one sprite (nothing to draw here). */
    public void a(final org.andengine.c.f.h sprite) {
    }
}
