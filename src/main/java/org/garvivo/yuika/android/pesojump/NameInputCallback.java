/*
 * Takes the text from the name dialog, cleans it and stores it in memory and in the INFO table,
 * then resets the board.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.ContentValues;

import org.andengine.e.c.a;

class NameInputCallback implements a {
    final ShowNameDialogRunnable dialog;

    NameInputCallback(ShowNameDialogRunnable dialog){
        this.dialog = dialog;
    }

    public void saveName(String name){
        // Newlines are removed and commas and quotes become full-width marks, so "a,b" is stored
        // as "a、b" and cannot split a RankingCallback row.
        dialog.gameScene.activity2.playerName =name.replaceAll("\n","").replaceAll(",", "、").replaceAll("\"","”").replaceAll("\'","’");
        try{
            ContentValues cv = new ContentValues();
            cv.put("NAME", dialog.gameScene.activity2.playerName);
            // A null where clause updates every INFO row. resetBoard still runs after a caught
            // UnsatisfiedLinkError.
            dialog.gameScene.activity2.database.update("INFO", cv, null, null);
        } catch (UnsatisfiedLinkError e) {
            System.out.println(e.toString());
        }
        dialog.gameScene.resetBoard();
    }

    @Override
    public void a(Object pReturnData) {
        saveName((String)pReturnData);
    }

}
