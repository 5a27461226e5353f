// Stand-in for the game engine (no GL drawing): easing function (quadratic ease-in-out).
package org.andengine.e.h.a;

public class e implements IEase {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    @Override
    public float map(final float p) {
        return p < 0.5f ? 2 * p * p : 1 - 2 * (1 - p) * (1 - p);
    }
}
