// Stand-in for the game engine (no GL drawing): sprite over a tiled region (size of one tile) with a
// current tile index.
package org.andengine.c.f;

public class i extends h {
    private int currentTile;

    public i(final float x, final float y, final org.andengine.opengl.c.c.c tiledRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, tiledRegion, vertexBufferObjectManager);
    }

    /**
     * drawType is ignored; AndEngine passes it to the vertex buffer.
     */
    public i(final float x, final float y, final org.andengine.opengl.c.c.c tiledRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.opengl.d.a_2 drawType) {
        this(x, y, tiledRegion, vertexBufferObjectManager);
    }

    /** Current tile index. */
    public int R() {
        return this.currentTile;
    }

    /** Tile count of the region. */
    public int S() {
        return ((org.andengine.opengl.c.c.c) this.K()).getTileCount();
    }

    /** Shows tile n (an animated sprite also stops its animation). */
    public void d(final int tile) {
        this.currentTile = tile;
    }

    /** Sets the current tile index. */
    public void e(final int tile) {
        this.currentTile = tile;
    }
}
