/*
 * When its a(b) callback runs, it calls a(false) on element 2 of the given GameScene2's
 * stageMarkers array, so that array must have at least three entries.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DisableButton2 implements a {
    final GameScene2 scene;

    DisableButton2(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.stageMarkers[2].a(false);
    }
}
