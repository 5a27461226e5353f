package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.c_2;

/**
 * Timer callback that shows the root layout's banners and the game-over buttons in the child
 * scene again.
 */
class ResetLayersAction implements a {
    final GameScene3 scene;

    ResetLayersAction(GameScene3 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.activity3.runOnUiThread(new ShowRootRunnable(scene));
        scene.attachChild((org.andengine.c.d.d) scene.retryButton);
        scene.attachChild((org.andengine.c.d.d) scene.selectButton);
        scene.attachChild((org.andengine.c.d.d) scene.hokaButton);

        scene.setChildScene((c_2) scene.gameOverSprite);
    }
}
