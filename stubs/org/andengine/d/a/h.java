// Stand-in for the game engine (no GL drawing): game activity base. onCreate builds the engine from a(),
// shows layout r() and connects its render view s(), then calls t() (resources) and u() (scene), makes
// u()'s scene the engine scene and starts the update tick: a Handler on the main Looper that re-posts
// itself every 1000/60 ms and advances the engine by 1/60 s. d() on resume starts updates, pausing
// holds them. i() gives the engine (the way in for tests as well).
package org.andengine.d.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class h extends Activity {
    private static final long TICK_MS = 1000 / 60;
    private static final float TICK_SECONDS = 1f / 60;

    private org.andengine.b.a_2 engine;
    /**
     * Ticks run on the main thread; AndEngine updates on its own thread.
     */
    private final Handler tickHandler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Always a fixed 1/60 s; AndEngine passes the time actually elapsed.
            h.this.engine.onTick(TICK_SECONDS);
            h.this.tickHandler.postDelayed(this, TICK_MS);
        }
    };

    public abstract org.andengine.b.c.b a();

    protected abstract int r();

    protected abstract int s();

    protected abstract void t();

    protected abstract org.andengine.c.d.e u();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.engine = new org.andengine.b.a_2(this.a());
        this.setContentView(this.r());
        ((RenderView) this.findViewById(this.s())).engine = this.engine;
        this.t();
        this.engine.a(this.u());
        this.tickHandler.postDelayed(this.tick, TICK_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.d();
    }

    /** Resumes the game: starts engine updates. */
    public void d() {
        this.engine.b();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.engine.c();
    }

    @Override
    protected void onDestroy() {
        this.tickHandler.removeCallbacks(this.tick);
        super.onDestroy();
    }

    public org.andengine.b.a_2 i() {
        return this.engine;
    }

    public org.andengine.opengl.d.e j() {
        return this.engine.h();
    }

    public org.andengine.opengl.c.e k() {
        return this.engine.getTextureManager();
    }

    public org.andengine.opengl.a.FontManager l() {
        return this.engine.getFontManager();
    }

    /** Runs the runnable at the start of the next engine tick. */
    public void runOnUpdateThread(final Runnable runnable) {
        this.engine.runOnUpdateThread(runnable);
    }
}
