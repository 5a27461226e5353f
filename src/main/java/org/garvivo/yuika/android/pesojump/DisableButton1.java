/*
 * When its a(b) callback runs, it calls a(false) on element 1 of the given GameScene2's
 * stageMarkers array, so that array must have at least two entries.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DisableButton1 implements a {
    final GameScene2 scene;

    DisableButton1(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.stageMarkers[1].a(false);
    }
}
