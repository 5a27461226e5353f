// Stand-in for the game engine (no GL drawing): alpha modifier (duration, from alpha, to alpha).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class a extends BaseModifier {
    private final float from;
    private final float to;

    public a(final float duration, final float from, final float to) {
        super(duration, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
        entity.h(lerp(this.from, this.to, progress));
    }
}
