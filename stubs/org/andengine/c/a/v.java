// Stand-in for the game engine (no GL drawing): sequence modifier: its modifiers run one after another, time left over by one goes on to the
// next; a() is an independent deep copy in its starting state.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class v extends BaseModifier {
    private j[] modifiers;
    private int current;

    public v(final j... modifiers) {
        super(0, null);
        this.modifiers = modifiers;
    }

    @Override
    public float b(final float secondsElapsed, final Object entity) {
        if (this.modifiers.length == 0) {
            this.finished = true;
        }
        if (this.finished) {
            return 0;
        }
        float remaining = secondsElapsed;
        while (!this.finished) {
            final j modifier = this.modifiers[this.current];
            final float used = modifier.b(remaining, entity);
            remaining -= used;
            if (!modifier.isFinished()) {
                break;
            }
            this.current++;
            if (this.current >= this.modifiers.length) {
                this.finished = true;
            }
        }
        return secondsElapsed - remaining;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
    }

    public v a() {
        return (v) this.copy();
    }

    @Override
    public void restart() {
        super.restart();
        this.current = 0;
        for (final j modifier : this.modifiers) {
            modifier.restart();
        }
    }

    @Override
    public j copy() {
        final v copy = (v) super.copy();
        copy.modifiers = q.copyAll(this.modifiers);
        copy.current = 0;
        return copy;
    }
}
