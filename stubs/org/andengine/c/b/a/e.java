// Stand-in for the game engine (no GL drawing): point particle emitter (X, Y), kept only.
package org.andengine.c.b.a;

public class e implements ParticleEmitter {
    private final float x;
    private final float y;

    public e(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
