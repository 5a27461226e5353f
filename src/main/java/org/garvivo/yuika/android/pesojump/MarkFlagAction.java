/*
 * Sets activity3.ready to true on its scene whenever its callback runs, with no other effect.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class MarkFlagAction implements a {
    final GameScene3 scene;

    MarkFlagAction(GameScene3 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.activity3.ready = true;
    }
}
