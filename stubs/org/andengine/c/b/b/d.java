// Stand-in for the game engine (no GL drawing): blend-function particle initializer (source, destination), kept only.
package org.andengine.c.b.b;

/**
 * Only stored; AndEngine sets this blend function on each particle.
 */
public class d implements ParticleInitializer {
    private final int source;
    private final int destination;

    public d(final int source, final int destination) {
        this.source = source;
        this.destination = destination;
    }
}
