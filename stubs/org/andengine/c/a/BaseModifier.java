// Stand-in for the game engine (no GL drawing): common base of the entity modifiers. A duration modifier
// sets its values from the eased progress each update (a 0-second one applies its end values at once);
// composite modifiers override b(..), restart() and copy().
package org.andengine.c.a;

import org.andengine.c.c_2;

public abstract class BaseModifier implements j, Cloneable {
    protected final float duration;
    protected final org.andengine.e.h.a.IEase ease;
    protected float elapsed;
    protected boolean finished;
    private boolean started;

    protected BaseModifier(final float duration, final org.andengine.e.h.a.IEase ease) {
        this.duration = duration;
        this.ease = ease == null ? org.andengine.e.h.a.c.a() : ease;
    }

    @Override
    public float b(final float secondsElapsed, final Object entity) {
        if (this.finished) {
            return 0;
        }
        final c_2 item = (c_2) entity;
        if (!this.started) {
            this.started = true;
            this.onStart(item);
        }
        final float used = Math.max(0, Math.min(secondsElapsed, this.duration - this.elapsed));
        this.elapsed += used;
        if (this.elapsed >= this.duration) {
            this.elapsed = this.duration;
            this.finished = true;
        }
        this.apply(item, this.ease.map(this.duration <= 0 ? 1 : this.elapsed / this.duration));
        return used;
    }

    /** Called once before the first update (e.g. to read the entity's start values). */
    protected void onStart(final c_2 entity) {
    }

    /** Sets the entity's values for the eased progress (0..1). */
    protected abstract void apply(c_2 entity, float progress);

    protected static float lerp(final float from, final float to, final float progress) {
        return from + (to - from) * progress;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void restart() {
        this.resetOwnState();
    }

    private void resetOwnState() {
        this.elapsed = 0;
        this.finished = false;
        this.started = false;
    }

    @Override
    public j copy() {
        try {
            final BaseModifier copy = (BaseModifier) super.clone();
            // composites replace their (shared) modifiers with copies in their copy()
            copy.resetOwnState();
            return copy;
        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
