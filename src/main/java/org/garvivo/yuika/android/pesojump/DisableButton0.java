/*
 * When its a(b) callback runs, it calls a(false) on element 0 of the given GameScene2's
 * stageMarkers array, so that array must have at least one entry.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DisableButton0 implements a {
    final GameScene2 scene;

    DisableButton0(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.stageMarkers[0].a(false);
    }
}
