package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.c_2;

/**
 * Timer callback that clears the activity overlay and shows the game-over buttons in the child
 * scene again.
 */
class ResetLayersAction implements a {
    final GameScene3 scene;

    ResetLayersAction(GameScene3 scene) {
        this.scene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        scene.activity3.clearOverlay();
        scene.attachChild((org.andengine.c.d.d) scene.retryButton);
        scene.attachChild((org.andengine.c.d.d) scene.selectButton);
        scene.attachChild((org.andengine.c.d.d) scene.hokaButton);

        scene.setChildScene((c_2) scene.gameOverSprite);
    }
}
