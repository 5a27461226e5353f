// Stand-in for the game engine (no GL drawing): rotation modifier about a pivot (duration, from degrees, to degrees, pivot X, pivot Y, optional
// easing); the pivot is kept, the rotation is set.
package org.andengine.c.a;

public class r extends s {
    private final float pivotX;
    private final float pivotY;

    public r(final float duration, final float from, final float to, final float pivotX, final float pivotY) {
        this(duration, from, to, pivotX, pivotY, null);
    }

    public r(final float duration, final float from, final float to, final float pivotX, final float pivotY, final org.andengine.e.h.a.IEase ease) {
        super(duration, from, to, ease);
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
