// Stand-in for the game engine (no GL drawing): particle emitter (inert: no particles are emitted).
package org.andengine.c.b.a;

public interface ParticleEmitter {
}
