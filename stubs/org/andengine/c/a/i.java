// Stand-in for the game engine (no GL drawing): fade-out modifier (alpha 1 to 0 over the duration).
package org.andengine.c.a;

public class i extends a {
    public i(final float duration) {
        super(duration, 1, 0);
    }
}
