// Stand-in for the game engine (no GL drawing): easing function (sine ease-in-out).
package org.andengine.e.h.a;

public class d implements IEase {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    @Override
    public float map(final float p) {
        return (float) (-0.5 * (Math.cos(Math.PI * p) - 1));
    }
}
