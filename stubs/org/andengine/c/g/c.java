// Stand-in for the game engine (no GL drawing): text options (horizontal alignment, kept only).
package org.andengine.c.g;

public class c {
    private final org.andengine.e.b_2 horizontalAlign;

    public c(final org.andengine.e.b_2 horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public org.andengine.e.b_2 getHorizontalAlign() {
        return this.horizontalAlign;
    }
}
