// Stand-in for the game engine (no GL drawing): velocity particle initializer (min X, max X, min Y, max Y), kept only.
package org.andengine.c.b.b;

/**
 * Only stored; AndEngine gives each particle a velocity within these ranges.
 */
public class f implements ParticleInitializer {
    private final float minX;
    private final float maxX;
    private final float minY;
    private final float maxY;

    public f(final float minX, final float maxX, final float minY, final float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }
}
