package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ResultSceneCallback implements a {
    final GameScene2 scene;

    ResultSceneCallback(GameScene2 scene) {
        this.scene = scene;
    }

    /**
     * Releases the resources first, then passes the result scene to i().a and shows it.
     */
    @Override
    public void a(b pTimerHandler) {
        scene.resources.release();
        GameScene3 result = new GameScene3(scene.getActivity());
        scene.getActivity().i().a(result);
        scene.getActivity().showScene(result);
    }
}
