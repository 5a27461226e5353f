// Stand-in for the game engine (no GL drawing): fade-in modifier (alpha 0 to 1 over the duration).
package org.andengine.c.a;

public class h extends a {
    public h(final float duration) {
        super(duration, 0, 1);
    }
}
