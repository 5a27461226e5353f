/*
 * When its a(b) callback runs, it calls onGameStart() on the given scene's host activity and keeps
 * no state of its own beyond that scene.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class SelectToTitleCallback implements a {
    final GameScene2 scene;

    SelectToTitleCallback(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.host.onGameStart();
    }
}
