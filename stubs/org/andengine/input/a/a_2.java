// Stand-in for the game engine (no GL drawing): touch event in scene (camera) coordinates, with the
// android.view.MotionEvent action code (0 down, 1 up, 2 move, 3 cancel).
package org.andengine.input.a;

public class a_2 {
    private final int action;
    private final float x;
    private final float y;

    public a_2(final int action, final float x, final float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public float b() {
        return this.x;
    }

    public float c() {
        return this.y;
    }

    public int e() {
        return this.action;
    }
}
