// Stand-in for the game engine (no GL drawing): button sprite, a touch area. Any touch on it is consumed;
// when enabled, a press followed by a release inside calls the click listener once.
package org.andengine.c.f;

/**
 * Shows no pressed or disabled tile, unlike AndEngine's ButtonSprite.
 */
public class d extends h implements org.andengine.c.d.d {
    private e clickListener;
    private boolean enabled = true;
    private boolean pressed;

    public d(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
    }

    public void a(final e listener) {
        this.clickListener = listener;
    }

    public boolean c() {
        return this.enabled;
    }

    public void e(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onAreaTouch(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
        if (!this.enabled) {
            this.pressed = false;
        } else if (event.e() == 0) {
            this.pressed = true;
        } else if (event.e() == 3) {
            this.pressed = false;
        } else if (event.e() == 1 && this.pressed) {
            this.pressed = false;
            if (this.clickListener != null) {
                this.clickListener.a(this, localX, localY);
            }
        }
        return true;
    }
}
