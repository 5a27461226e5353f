// Stand-in for the game engine (no GL drawing): jump modifier: moves from (fromX, fromY) to (toX, toY) along an arc that rises jumpHeight at its middle.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class l extends BaseModifier {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;
    private final float jumpHeight;

    public l(final float duration, final float fromX, final float toX, final float fromY, final float toY, final float jumpHeight) {
        super(duration, null);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.jumpHeight = jumpHeight;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
        final float rise = this.jumpHeight * 4 * progress * (1 - progress);
        entity.a_(lerp(this.fromX, this.toX, progress), lerp(this.fromY, this.toY, progress) - rise);
    }
}
