/*
 * Holds the GameScene2 it was built with, and each time its a(b) callback is invoked it writes
 * false into that scene's shared inputLocked field, touching nothing else.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ClearFlagCallback implements a {
    final GameScene2 scene;

    ClearFlagCallback(GameScene2 scene) {
        this.scene = scene;
    }

    /**
     * When the timer fires, inputLocked is cleared.
     */
    @Override
    public void a(b pTimerHandler) {
        scene.inputLocked = false;
    }
}
