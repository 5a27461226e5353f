// Stand-in for the game engine (no GL drawing): loop modifier: repeats its modifier forever, carrying time left over into the next round.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class m extends BaseModifier {
    private j modifier;

    public m(final j modifier) {
        super(0, null);
        this.modifier = modifier;
    }

    @Override
    public float b(final float secondsElapsed, final Object entity) {
        float remaining = secondsElapsed;
        while (remaining > 0) {
            final float used = this.modifier.b(remaining, entity);
            remaining -= used;
            if (!this.modifier.isFinished()) {
                break;
            }
            this.modifier.restart();
            if (used <= 0) {
                break;
            }
        }
        return secondsElapsed - remaining;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
    }

    @Override
    public void restart() {
        super.restart();
        this.modifier.restart();
    }

    @Override
    public j copy() {
        final m copy = (m) super.copy();
        copy.modifier = this.modifier.copy();
        return copy;
    }
}
