/*
 * When its a(b) callback runs, it calls updateObjects() on the GameScene2 it was built with,
 * exactly once per invocation.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class UpdateObjectsCallback implements a {
    final GameScene2 scene;

    UpdateObjectsCallback(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.updateObjects();
    }
}
