// Stand-in for the game engine (no GL drawing): alpha particle modifier (from time, to time, from alpha, to alpha), kept only.
package org.andengine.c.b.c;

/**
 * Only stored; AndEngine fades each particle's alpha over this span.
 */
public class a implements org.andengine.c.b.b.ParticleInitializer {
    private final float fromTime;
    private final float toTime;
    private final float fromAlpha;
    private final float toAlpha;

    public a(final float fromTime, final float toTime, final float fromAlpha, final float toAlpha) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
