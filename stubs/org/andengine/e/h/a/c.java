// Stand-in for the game engine (no GL drawing): linear easing function.
package org.andengine.e.h.a;

public class c implements IEase {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    @Override
    public float map(final float p) {
        return p;
    }
}
