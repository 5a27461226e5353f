// Stand-in for the game engine (no GL drawing): parallel modifier: its modifiers run together; finished when all are.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class q extends BaseModifier {
    private j[] modifiers;

    /**
     * An empty modifier list is accepted here, and the first update then marks it finished and
     * returns 0; AndEngine's parallel modifier throws on an empty list.
     */
    public q(final j... modifiers) {
        super(0, null);
        this.modifiers = modifiers;
    }

    @Override
    public float b(final float secondsElapsed, final Object entity) {
        if (this.finished) {
            return 0;
        }
        float used = 0;
        boolean all = true;
        for (final j modifier : this.modifiers) {
            used = Math.max(used, modifier.b(secondsElapsed, entity));
            all &= modifier.isFinished();
        }
        this.finished = all;
        return used;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
    }

    @Override
    public void restart() {
        super.restart();
        for (final j modifier : this.modifiers) {
            modifier.restart();
        }
    }

    @Override
    public j copy() {
        final q copy = (q) super.copy();
        copy.modifiers = copyAll(this.modifiers);
        return copy;
    }

    static j[] copyAll(final j[] modifiers) {
        final j[] copies = new j[modifiers.length];
        for (int index = 0; index < modifiers.length; index++) {
            copies[index] = modifiers[index].copy();
        }
        return copies;
    }
}
