/*
 * Runnable that only calls the scene's resetBoard, on whatever thread runs it.
 */
package org.garvivo.yuika.android.pesojump;

class ReloadGameAltRunnable implements Runnable {
    final GameScene gameScene;

    ReloadGameAltRunnable(GameScene owner){
        this.gameScene = owner;
    }

    @Override
    public void run() {
        gameScene.resetBoard();
    }
}
