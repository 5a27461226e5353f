// Stand-in for the game engine (no GL drawing): scale modifier about a centre (duration, from X, to X, from Y, to Y, centre X, centre Y); the
// centre is kept, the scale is set.
package org.andengine.c.a;

public class t extends u {
    private final float centerX;
    private final float centerY;

    public t(final float duration, final float fromX, final float toX, final float fromY, final float toY, final float centerX, final float centerY) {
        super(duration, fromX, toX, fromY, toY);
        // Unlike AndEngine's ScaleAtModifier, the scale centre never reaches the entity.
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
