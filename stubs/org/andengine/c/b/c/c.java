// Stand-in for the game engine (no GL drawing): expire particle modifier (lifetime seconds), kept only.
package org.andengine.c.b.c;

/**
 * Only stored; in AndEngine particles expire after this lifetime.
 */
public class c implements org.andengine.c.b.b.ParticleInitializer {
    private final float lifetime;

    public c(final float lifetime) {
        this.lifetime = lifetime;
    }
}
