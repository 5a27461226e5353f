// Stand-in for the game engine (no GL drawing): camera; only its fixed size is read back.
package org.andengine.b.a;

public class a_2 {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public a_2(final float x, final float y, final float width, final float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float e() {
        return this.width;
    }

    public float f() {
        return this.height;
    }
}
