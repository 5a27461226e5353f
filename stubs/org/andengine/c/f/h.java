// Stand-in for the game engine (no GL drawing): sprite showing a texture region; its size is the region's size.
package org.andengine.c.f;

public class h extends org.andengine.c.c_2 {
    private final org.andengine.opengl.c.c.b textureRegion;

    public h(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
        this.textureRegion = textureRegion;
    }

    public org.andengine.opengl.c.c.b K() {
        return this.textureRegion;
    }
}
