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
        scene.registerTouchArea(scene.retryButton);
        scene.registerTouchArea(scene.selectButton);
        scene.registerTouchArea(scene.hokaButton);

        scene.setChildScene((c_2) scene.gameOverSprite);
    }
}
