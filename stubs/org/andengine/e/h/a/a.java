// Stand-in for the game engine (no GL drawing): easing function (quadratic ease-out).
package org.andengine.e.h.a;

public class a implements IEase {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    @Override
    public float map(final float p) {
        return -p * (p - 2);
    }
}
