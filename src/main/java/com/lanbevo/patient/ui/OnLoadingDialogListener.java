/*
 * Callbacks for loaded data, the start of loading, and a result message.
 */
package com.lanbevo.patient.ui;

import android.os.Message;

public interface OnLoadingDialogListener {

    void onDataLoaded(Object result);
    void showLoading();
    void onLoadingResult(Message message);
}
