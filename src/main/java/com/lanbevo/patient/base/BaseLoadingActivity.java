/*
 * Base activity that shows a modal loading dialog while a request runs. The dialog is created in
 * onCreate, shown by showLoading and dismissed by onLoadingResult, whatever the result code.
 */
package com.lanbevo.patient.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.ui.OnLoadingDialogListener;

public abstract class BaseLoadingActivity extends BaseActivity implements
        OnLoadingDialogListener {

    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadingDialog = DialogHelper.createLoadingDialog(BaseLoadingActivity.this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            // Dismissing a dialog that is already showing before calling show makes a repeated
            // call restart it; the null check covers calls made before onCreate has run.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    @Override
    public final void onLoadingResult(Message msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
