// Stand-in for the game engine (no GL drawing): rotation particle modifier (from time, to time, from degrees, to degrees), kept only.
package org.andengine.c.b.c;

/**
 * Only stored; AndEngine rotates each particle over this span.
 */
public class e implements org.andengine.c.b.b.ParticleInitializer {
    private final float fromTime;
    private final float toTime;
    private final float fromRotation;
    private final float toRotation;

    public e(final float fromTime, final float toTime, final float fromRotation, final float toRotation) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromRotation = fromRotation;
        this.toRotation = toRotation;
    }
}
