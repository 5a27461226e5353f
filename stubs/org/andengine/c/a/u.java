// Stand-in for the game engine (no GL drawing): scale modifier (duration, from, to [, easing]) or (duration, from X, to X, from Y, to Y).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class u extends BaseModifier {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public u(final float duration, final float from, final float to) {
        this(duration, from, to, from, to);
    }

    public u(final float duration, final float from, final float to, final org.andengine.e.h.a.IEase ease) {
        this(duration, from, to, from, to, ease);
    }

    public u(final float duration, final float fromX, final float toX, final float fromY, final float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    protected u(final float duration, final float fromX, final float toX, final float fromY, final float toY, final org.andengine.e.h.a.IEase ease) {
        super(duration, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
        entity.setScale(lerp(this.fromX, this.toX, progress), lerp(this.fromY, this.toY, progress));
    }
}
