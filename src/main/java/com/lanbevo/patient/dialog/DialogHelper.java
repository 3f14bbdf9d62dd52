/*
 * Static factories for the app's dialogs: a loading dialog with a fixed text resource, and
 * AlertDialogs with a title, a message and up to two buttons. Each factory returns a dialog that
 * is not yet shown, so callers must show it themselves.
 */
package com.lanbevo.patient.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelor.rubik.patient.R;

public final class DialogHelper {

    public static Dialog createLoadingDialog(Context context) {
        // The text id is set before returning because LoadingDialog reads it only in onCreate,
        // when the dialog is first shown.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTextResId(R.string.dialog_loading_text);
        return dialog;
    }

    /**
     * The labels come last, and cancel comes before confirm. A null label leaves out that button,
     * so passing both as null gives a dialog with no buttons.
     */
    public static Dialog createConfirmDialog(Context context, String title, String message,
            DialogInterface.OnClickListener confirmClick, DialogInterface.OnClickListener cancelClick,
            String cancel, String confirm) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title);
        build.setMessage(message);
        if (confirm != null) {
            build.setPositiveButton(confirm, confirmClick);
        }
        if (cancel != null) {
            build.setNegativeButton(cancel, cancelClick);
        }
        return build.create();
    }

    public static Dialog createNegativeDialog(Context context, String title, String message,
            DialogInterface.OnClickListener click, String cancel) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title);
        build.setMessage(message);
        if (cancel != null) {
            build.setNegativeButton(cancel, click);
        }
        return build.create();
    }

    /**
     * The message is a string resource id, while the title and the single negative button label
     * are fixed resources.
     */
    public static Dialog createTipDialog(Context context, int message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(R.string.dialog_title);
        build.setMessage(message);
        build.setNegativeButton(R.string.tip_know, onClickListener);
        return build.create();
    }

}
