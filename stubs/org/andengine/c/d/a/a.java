// Stand-in for the game engine (no GL drawing): solid background colour of a scene (kept, not drawn).
package org.andengine.c.d.a;

/**
 * Only stored; AndEngine clears the screen with this colour each frame.
 */
public class a {
    private final float red;
    private final float green;
    private final float blue;

    public a(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed() {
        return this.red;
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }
}
