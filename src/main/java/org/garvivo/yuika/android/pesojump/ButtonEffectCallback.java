package org.garvivo.yuika.android.pesojump;

import java.util.List;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback at the end of a title button's press flash: the two effect rectangles are
 * detached, and for every button that keeps the title open (all but start 27 and ranking 23)
 * the next press is let through.
 */
class ButtonEffectCallback implements a {
    final TitleScene scene;
    private final int id;
    /**
     * Elements 0 and 1 must be the two effect rectangles, or the casts fail.
     */
    private final List sprites;

    ButtonEffectCallback(TitleScene scene, int id, List sprites) {
        this.scene = scene;
        this.id = id;
        this.sprites = sprites;
    }

    @Override
    public void a(b pTimerHandler) {
        ((org.andengine.c.c.a_2) sprites.get(0)).p();
        ((org.andengine.c.c.a_2) sprites.get(1)).p();
        // 27 and 23 leave the title, so pressed stays true and no second press can start another
        // transition.
        if (id != 27 && id != 23) {
            scene.pressed = false;
        }
    }
}
