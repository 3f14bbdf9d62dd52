/*
 * Sends a request and parses it on a pool thread, then reports on the UI thread. It posts the
 * status message and shows a success toast, then delivers the parsed result or calls the app's
 * failure handler.
 */
package com.pelvofen.httpclient.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;
import com.pelvofen.httpclient.listener.AppRequestHttpListener;
import com.pelvofen.httpclient.utils.AppAsyncTask;

import java.lang.ref.WeakReference;

/**
 * 后台发送请求并解析 结果在界面线程分发给回调
 * 
 */
public class HttpAsyncTask extends AppAsyncTask<Void, Void, Object> {

    private final AppRequestHttpListener listener;
    private final WeakReference contextRef;
    private int code;
    /**
     * code and message are written in doInBackground and read in onPostExecute; AsyncTask orders
     * these two steps.
     */
    private String message;

    public HttpAsyncTask(AppRequestHttpListener listener, WeakReference contextRef) {
        this.listener = listener;
        this.contextRef = contextRef;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        try {
            AppHttpResponseListener response = listener.parseResponse(listener.sendRequest());
            code = response.getCode();
            message = response.getMessage();
            // The callback's parse runs only for server code 200, so other codes reach
            // onPostExecute with a null result.
            if (code == 200) {
                return listener.getCallback().parse(response.getContent());
            }
        } catch (AppPaserException e) {
            code = e.getCode();
            message = e.getMessage();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Context context = (Context) contextRef.get();
        // If the context has been collected, nothing is reported, not even a failure.
        if (context == null) {
            return;
        }
        listener.onStatus(code, message);
        Message msg = Message.obtain();
        msg.what = code;
        msg.obj = message;
        listener.dispatchMessage(msg);
        RequestCallback callback = listener.getCallback();
        if (code == 200) {
            // getType is a string resource id; 0 means no toast.
            if (callback.getType() != 0) {
                listener.showInfoToast(context.getString(callback.getType()));
            }
            // A null parse result skips dispatchResult but still counts as success.
            if (result != null) {
                listener.dispatchResult(result);
            }
        } else if (context instanceof Activity) {
            AbsHttpContext.getInstance().getRequestFail()
                    .onRequestFail(false, (Activity) context, code, message);
        }
    }

    public final void cancel() {
        // Interrupts a running request; AsyncTask then calls onCancelled instead of onPostExecute,
        // so no result or failure is reported.
        cancel(true);
    }
}
