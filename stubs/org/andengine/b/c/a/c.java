// Stand-in for the game engine (no GL drawing): fixed resolution policy (kept, not applied).
package org.andengine.b.c.a;

public class c {
    private final float width;
    private final float height;

    public c(final float width, final float height) {
        this.width = width;
        this.height = height;
    }
}
