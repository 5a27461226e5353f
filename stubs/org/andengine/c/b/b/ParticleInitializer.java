// Stand-in for the game engine (no GL drawing): particle initializer or modifier (inert).
package org.andengine.c.b.b;

/**
 * No methods; AndEngine calls its initializers on each new particle.
 */
public interface ParticleInitializer {
}
