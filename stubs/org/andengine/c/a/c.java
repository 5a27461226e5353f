// Stand-in for the game engine (no GL drawing): cardinal-spline path definition (point count, tension); points are set by a(index, x, y).
package org.andengine.c.a;

public class c {
    final float[] xs;
    final float[] ys;
    final float tension;

    public c(final int pointCount, final float tension) {
        this.xs = new float[pointCount];
        this.ys = new float[pointCount];
        this.tension = tension;
    }

    public c a(final int index, final float x, final float y) {
        this.xs[index] = x;
        this.ys[index] = y;
        return this;
    }
}
