/*
 * Wraps the scene's resetBoard call so it can be posted as a Runnable.
 */
package org.garvivo.yuika.android.pesojump;

class ReloadGameRunnable implements Runnable {
    final GameScene gameScene;

    ReloadGameRunnable(GameScene owner){
        this.gameScene = owner;
    }

    @Override
    public void run() {
        gameScene.resetBoard();
    }
}
