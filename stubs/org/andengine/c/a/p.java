// Stand-in for the game engine (no GL drawing): Y move modifier (duration, from Y, to Y, optional easing).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class p extends BaseModifier {
    private final float from;
    private final float to;

    public p(final float duration, final float from, final float to) {
        this(duration, from, to, null);
    }

    public p(final float duration, final float from, final float to, final org.andengine.e.h.a.IEase ease) {
        super(duration, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
        entity.c(lerp(this.from, this.to, progress));
    }
}
