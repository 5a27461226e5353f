package org.garvivo.yuika.android.pesojump;

/**
 * Resets the current stage and then starts it again, in that order.
 */
class GameResetRunnable implements Runnable {
    final GameScene3 scene;

    GameResetRunnable(GameScene3 scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.activity3.resetStage();
        scene.activity3.startStage();
    }
}
