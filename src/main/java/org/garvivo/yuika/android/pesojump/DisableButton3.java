/*
 * When its a(b) callback runs, it calls a(false) on element 3 of the given GameScene2's
 * stageMarkers array, so that array must have at least four entries.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DisableButton3 implements a {
    final GameScene2 scene;

    DisableButton3(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.stageMarkers[3].a(false);
    }
}
