/*
 * Dialog in the loading_dialog style that shows one text view, whose string resource is chosen
 * before the dialog is created; touching outside the dialog does not dismiss it.
 */
package com.lanbevo.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.rubik.patient.R;

public class LoadingDialog extends Dialog {

    private int textResId;
    private TextView textView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Must be called before the dialog is first shown, because the value is copied into the text
     * view only once, in onCreate.
     */
    public final void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);
        textView = (TextView) this.findViewById(R.id.tv_dialog_loading);
        textView.setText(textResId);
    }

}
