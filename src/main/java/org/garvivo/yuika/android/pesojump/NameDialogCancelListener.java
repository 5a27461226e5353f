/*
 * Cancelling the name dialog turns off the scene's onlineMode, so a RankingCallback reply that
 * arrives afterwards is dropped.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.DialogInterface;

class NameDialogCancelListener implements DialogInterface.OnCancelListener{
    final ShowNameDialogRunnable dialog;

    NameDialogCancelListener(ShowNameDialogRunnable dialog){
        this.dialog = dialog;
    }

    @Override
    public void onCancel( DialogInterface dialog ){
        this.dialog.gameScene.onlineMode = false;
    }

}
