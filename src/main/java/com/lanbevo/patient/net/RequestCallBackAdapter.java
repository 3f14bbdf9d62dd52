/*
 * Base callback that forwards request start and message events to a target object when it
 * implements OnLoadingDialogListener, and ignores them otherwise. Subclasses supply parsing and
 * delivery. getResultType follows getDefaultType, so overriding that one method changes both.
 */
package com.lanbevo.patient.net;

import android.app.Activity;
import android.os.Message;

import com.lanbevo.patient.ui.OnLoadingDialogListener;
import com.pelvofen.httpclient.RequestCallback;

public abstract class RequestCallBackAdapter implements RequestCallback {

    protected Activity activity;
    protected Object target;

    public RequestCallBackAdapter(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    /**
     * This constructor leaves activity null.
     */
    public RequestCallBackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener) target).showLoading();
        }
    }

    @Override
    public void onMessage(Message msg) {
        if (target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener) target).onLoadingResult(msg);
        }
    }

    @Override
    public int getType() {
        // The default type is 0 and the default result type is -1; both builders override these.
        return 0;
    }

    public int getDefaultType() {
        return -1;
    }

    @Override
    public int getResultType() {
        return getDefaultType();
    }

    public final Object getTarget() {
        return target;
    }

}
