// Stand-in for the game engine (no GL drawing): holds the current scene, the camera and the managers,
// and runs one update tick at a time (queued runOnUpdateThread runnables, then the scene with its
// update handlers, timers, modifiers, animations and children). The tick is driven by the activity
// (org.andengine.d.a.h) from a Handler on the main Looper; touches come from the render view.
package org.andengine.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final org.andengine.b.c.b options;
    private final org.andengine.b.a.a_2 camera;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.a.FontManager fontManager = new org.andengine.opengl.a.FontManager();
    /**
     * Both managers always exist here; AndEngine's Engine creates them only when the EngineOptions
     * audio options ask, and otherwise their getters throw IllegalStateException.
     */
    private final org.andengine.a.b.MusicManager musicManager = new org.andengine.a.b.MusicManager();
    private final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
    private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
    private org.andengine.c.d.e scene;
    private boolean running;

    public a_2(final org.andengine.b.c.b options) {
        this.options = options;
        this.camera = options.getCamera();
    }

    /** Sets the scene the tick updates and touches go to. */
    public void a(final org.andengine.c.d.e scene) {
        this.scene = scene;
    }

    /** Starts (resumes) updates. */
    public void b() {
        this.running = true;
    }

    /** Holds updates (a flag only; it never waits for a tick). */
    public void c() {
        this.running = false;
    }

    public org.andengine.c.d.e d() {
        return this.scene;
    }

    public org.andengine.b.a.a_2 f() {
        return this.camera;
    }

    public org.andengine.opengl.d.e h() {
        return this.vertexBufferObjectManager;
    }

    public org.andengine.a.c.SoundManager k() {
        return this.soundManager;
    }

    public org.andengine.a.b.MusicManager l() {
        return this.musicManager;
    }

    public org.andengine.opengl.c.e getTextureManager() {
        return this.textureManager;
    }

    public org.andengine.opengl.a.FontManager getFontManager() {
        return this.fontManager;
    }

    public boolean isRunning() {
        return this.running;
    }

    /** Queues a runnable for the start of the next tick. */
    public void runOnUpdateThread(final Runnable runnable) {
        this.updateThreadRunnables.add(runnable);
    }

    /** One engine tick of secondsElapsed; does nothing while updates are held. */
    public void onTick(final float secondsElapsed) {
        if (!this.running) {
            return;
        }
        final List<Runnable> runnables = new ArrayList<Runnable>(this.updateThreadRunnables);
        this.updateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        if (this.scene != null) {
            this.scene.onSceneTick(secondsElapsed);
        }
    }

    /** A touch in camera coordinates (MotionEvent action code) handed to the current scene. */
    public boolean onTouch(final int action, final float x, final float y) {
        if (this.scene == null) {
            return false;
        }
        return this.scene.onSceneTouch(new org.andengine.input.a.a_2(action, x, y));
    }
}
