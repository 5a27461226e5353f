package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class StartStageCallback implements a {
    final GameScene2 scene;

    StartStageCallback(GameScene2 scene) {
        this.scene = scene;
    }

    /**
     * Releases the resources first, then passes the game scene to i().a and shows it.
     */
    @Override
    public void a(b pTimerHandler) {
        // This must come first: the new GameScene3 is built only after the select scene's
        // resources are released.
        scene.resources.release();
        GameScene3 game = new GameScene3(scene.getActivity());
        scene.getActivity().i().a(game);
        scene.getActivity().showScene(game);
    }
}
