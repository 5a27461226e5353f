/*
 * Per-frame update handler that forwards each elapsed-seconds value to GameScene.onUpdate. Its n()
 * does nothing.
 */
package org.garvivo.yuika.android.pesojump;

class ProgressListener implements org.andengine.b.b.d {
    final GameScene gameScene;
    ProgressListener(GameScene owner){
        this.gameScene = owner;
    }
    @Override
    public void n() {

    }

    @Override
    public void a(float pSecondsElapsed) {
        gameScene.onUpdate(pSecondsElapsed);
    }
}
