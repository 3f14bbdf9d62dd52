/*
 * Base class for request objects tied to a screen: it keeps the context only weakly and forwards
 * results to a RequestCallback. request() asks the subclass's canLoadMore whether to proceed, then
 * calls onStart, cancels any live task, and runs a new HttpAsyncTask on the shared executor,
 * passing itself as the AppRequestHttpListener. Subclasses supply canLoadMore, sendRequest and
 * parseResponse. This class fixes how messages and results reach the callback and how toasts are
 * shown. Toasts appear only while the context is still reachable, and their helpers are created on
 * first use.
 */
package com.pelvofen.httpclient.abs;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.pelvofen.httpclient.DefaultContextToast;
import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.ReuqestContextToast;
import com.pelvofen.httpclient.listener.AppRequestHttpListener;
import com.pelvofen.httpclient.task.HttpAsyncTask;
import com.pelvofen.httpclient.utils.AppAsyncTask;

import java.lang.ref.WeakReference;

/**
 * app页面请求逻辑封装 主要是网络请求 分发处理
 * 
 */
public abstract class AbsAppContextHttpRequest implements AppRequestHttpListener {

    private static final boolean DEBUG = HttpContants.DEBUG;
    /**
     * 上下文
     */
    protected WeakReference contextRef;
    /**
     * 网络请求回调
     */
    private RequestCallback callback;

    private HttpAsyncTask asyncTask;
    /**
     * 普通信息提示框
     */
    private ReuqestContextToast infoToast;
    /**
     * 错误信息提示框
     */
    private ReuqestContextToast errorToast;

    private boolean requesting = false;

    private RequestFail failCallback;

    public AbsAppContextHttpRequest(Context context, RequestCallback callback) {
        this.contextRef = new WeakReference(context);
        this.callback = callback;
        // The fail handler is read once from the AbsHttpContext singleton at construction, so a
        // later change there does not reach an existing request.
        this.failCallback = AbsHttpContext.getInstance().getRequestFail();
    }

    @Override
    public final RequestCallback getCallback() {
        return callback;
    }

    /**
     * 开始请求入口
     */
    public final void request() {
        if (DEBUG)
            Log.d("AbsAppHttpRequest", "start request");
        // Fails before anything is started or any callback is fired, which lets dispatchMessage
        // and dispatchResult call the callback without their own null check.
        if (callback == null)
            throw new NullPointerException("requestCallback is null");
        // When the subclass refuses, for example because it is past the last page, no onStart is
        // sent and no task is created.
        if (canLoadMore()) {
            callback.onStart();
            // At most one task per request object is kept running: an older task that is still
            // live is cancelled before it is replaced.
            if (asyncTask != null && !asyncTask.isCancelled()) {
                if (DEBUG)
                    Log.d("AbsAppHttpRequest", "cancel task");
                asyncTask.cancel();
            }
            if (DEBUG)
                Log.d("AbsAppHttpRequest", "new task");
            // A fresh task is built on every call; it shares the same weak context reference
            // rather than a strong one.
            asyncTask = new HttpAsyncTask(this, contextRef);
            asyncTask.executeOnExecutor(AppAsyncTask.DEFAULT_EXECUTOR);
        }
    }

    /**
     * 取消正在执行的请求
     */
    public final void cancel() {
        if (asyncTask != null) {
            asyncTask.cancel();
        }
    }

    /**
     * 因为隐藏了contextRef 所以提供方法 以显示是否有上下文
     * 
     * @return 是否有上下文
     */
    private boolean hasContext() {
        // Becomes false once the context has been collected, which turns both toast methods into
        // no-ops.
        return contextRef.get() != null;
    }

    @Override
    public final void showInfoToast(String message) {
        if (hasContext()) {
            if (infoToast == null) {
                infoToast = new DefaultContextToast();
            }
            infoToast.showToast((Context) contextRef.get(), message);
        }
    }

    @Override
    public final void showErrorToast(String message) {
        if (hasContext()) {
            if (errorToast == null) {
                errorToast = new DefaultContextToast();
            }
            errorToast.showToast((Context) contextRef.get(), message);
        }
    }

    @Override
    public final void onStatus(int status, String message) {
        // 状态回调不做处理
    }

    @Override
    public final void dispatchMessage(Message messages) {
        // Relies on the callback being non-null, which request() checks before any task is
        // created.
        callback.onMessage(messages);
    }

    @Override
    public final void dispatchResult(Object result) {
        callback.deliverResult(result);
    }
}
