/*
 * Forwards each a(float) call, with its elapsed seconds, straight to GameScene2.onUpdate. The n()
 * method is left empty, so that call has no effect on the scene.
 */
package org.garvivo.yuika.android.pesojump;

class GameSceneUpdateHandler implements org.andengine.b.b.d {
    final GameScene2 scene;

    GameSceneUpdateHandler(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void a(float pSecondsElapsed) {
        scene.onUpdate(pSecondsElapsed);
    }

    @Override
    public void n() {
    }
}
