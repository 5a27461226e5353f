// Stand-in for the game engine (no GL drawing): circular particle emitter (centre X, centre Y, radius), kept only.
package org.andengine.c.b.a;

public class c implements ParticleEmitter {
    private final float centerX;
    private final float centerY;
    private final float radius;

    public c(final float centerX, final float centerY, final float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
