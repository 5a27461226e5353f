/*
 * Builds and shows the name-entry dialog from the scene's activity. A confirmed name goes to
 * NameInputCallback, which saves it and resets the board. Cancelling goes to
 * NameDialogCancelListener, which turns off online mode.
 */
package org.garvivo.yuika.android.pesojump;

class ShowNameDialogRunnable implements Runnable {
    final GameScene gameScene;

    ShowNameDialogRunnable(GameScene owner){
        this.gameScene = owner;
    }

    @Override
    public void run() {
        new org.andengine.d.b.d(
                gameScene.getActivity()
                , R.string.dialog_title
                , R.string.dialog_message
                , R.string.dialog_error
                , R.drawable.icon
                , new NameInputCallback(this) // コールバック
                , new NameDialogCancelListener(this) // cancel
        ).a().show();
    }
}
