/*
 * When its timer fires, hands control back to the scene through onSceneShown.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class SceneEndListener implements a {
    final GameScene gameScene;

    SceneEndListener(GameScene owner){
        this.gameScene = owner;
    }

    @Override
    public void a(b variable) {
        gameScene.onSceneShown();
    }
}
