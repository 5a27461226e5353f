// Stand-in for the game engine (no GL drawing): string input dialog builder. a() creates a real
// AlertDialog (title, message, icon, an EditText); OK hands the entered text to the callback, cancel
// goes to the cancel listener.
package org.andengine.d.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Builds an input dialog: OK passes the typed string to the callback, cancel calls the cancel
 * listener.
 */
public class d {
    private final Context context;
    private final int titleResId;
    private final int messageResId;
    /**
     * Kept but never shown in this stub; the engine toasts it when converting the input fails.
     */
    private final int errorResId;
    private final int iconResId;
    private final org.andengine.e.c.a callback;
    private final DialogInterface.OnCancelListener cancelListener;

    public d(final Context context, final int titleResId, final int messageResId, final int errorResId, final int iconResId, final org.andengine.e.c.a callback, final DialogInterface.OnCancelListener cancelListener) {
        this.context = context;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.errorResId = errorResId;
        this.iconResId = iconResId;
        this.callback = callback;
        this.cancelListener = cancelListener;
    }

    public Dialog a() {
        final EditText input = new EditText(this.context);
        return new AlertDialog.Builder(this.context)
                .setTitle(this.titleResId)
                .setMessage(this.messageResId)
                .setIcon(this.iconResId)
                .setView(input)
                .setOnCancelListener(this.cancelListener)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        d.this.callback.a(input.getText().toString());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        d.this.cancelListener.onCancel(dialog);
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
