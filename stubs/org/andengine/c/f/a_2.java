// Stand-in for the game engine (no GL drawing): animated tiled sprite. a(long) loops over all tiles,
// a(long[]) over tiles 0..n-1 with per-frame durations in ms, d(int) stops and shows a tile. Frames
// advance only inside the overridable update i(float), so a subclass that skips super.i() freezes them.
package org.andengine.c.f;

public class a_2 extends i {
    private long[] frameDurations;
    private long progressMs;
    private float leftoverMs;

    public a_2(final float x, final float y, final org.andengine.opengl.c.c.c tiledRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, tiledRegion, vertexBufferObjectManager);
    }

    /**
     * drawType is ignored here; AndEngine uses it for the vertex buffer.
     */
    public a_2(final float x, final float y, final org.andengine.opengl.c.c.c tiledRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.opengl.d.a_2 drawType) {
        this(x, y, tiledRegion, vertexBufferObjectManager);
    }

    /** Animates over all tiles, each shown for frameDurationMs, looping. */
    public void a(final long frameDurationMs) {
        final long[] durations = new long[this.S()];
        java.util.Arrays.fill(durations, frameDurationMs);
        this.a(durations);
    }

    /** Animates over tiles 0..n-1 with the given durations, looping; starts from the current tile if it is one of them. */
    public void a(final long[] frameDurationsMs) {
        this.frameDurations = frameDurationsMs.clone();
        this.progressMs = 0;
        this.leftoverMs = 0;
        final int start = this.R() < this.frameDurations.length ? this.R() : 0;
        for (int frame = 0; frame < start; frame++) {
            this.progressMs += this.frameDurations[frame];
        }
        super.e(start);
    }

    @Override
    public void d(final int tile) {
        this.frameDurations = null;
        super.d(tile);
    }

    public boolean isAnimationRunning() {
        return this.frameDurations != null;
    }

    @Override
    protected void i(final float secondsElapsed) {
        super.i(secondsElapsed);
        if (this.frameDurations == null) {
            return;
        }
        long total = 0;
        for (final long duration : this.frameDurations) {
            total += duration;
        }
        if (total <= 0) {
            return;
        }
        final float ms = secondsElapsed * 1000 + this.leftoverMs;
        this.progressMs = (this.progressMs + (long) ms) % total;
        this.leftoverMs = ms - (long) ms;
        long end = 0;
        for (int frame = 0; frame < this.frameDurations.length; frame++) {
            end += this.frameDurations[frame];
            if (this.progressMs < end) {
                super.e(frame);
                break;
            }
        }
    }
}
