// Stand-in for the game engine (no GL drawing): acceleration particle initializer (X, Y), kept only.
package org.andengine.c.b.b;

/**
 * Only stored; AndEngine applies this acceleration to each particle.
 */
public class a implements ParticleInitializer {
    private final float accelerationX;
    private final float accelerationY;

    public a(final float accelerationX, final float accelerationY) {
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
    }
}
