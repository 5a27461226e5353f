// Stand-in for the game engine (no GL drawing): particle system, an attachable entity that keeps its emitter, rates,
// region, initializers and modifiers but emits no particles.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends org.andengine.c.c_2 {
    private final org.andengine.c.b.a.ParticleEmitter emitter;
    private final float minRate;
    private final float maxRate;
    private final int maxParticles;
    private final org.andengine.opengl.c.c.b textureRegion;
    private final List<org.andengine.c.b.b.ParticleInitializer> initializers = new ArrayList<org.andengine.c.b.b.ParticleInitializer>();

    public c_2(final org.andengine.c.b.a.ParticleEmitter emitter, final float minRate, final float maxRate, final int maxParticles, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.textureRegion = textureRegion;
    }

    /** Adds a particle initializer or modifier. */
    public void a(final org.andengine.c.b.b.ParticleInitializer initializer) {
        // Only stored; AndEngine applies these to spawned particles, but none are spawned here.
        this.initializers.add(initializer);
    }
}
