/*
 * Sends one request for a screen and turns the answer into an AppHttpResult. The request is built
 * from the API name and the params added so far.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppContextHttpRequest;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面发起的单次请求 不分页
 * 
 */
public class AppHttpRequest extends AbsAppContextHttpRequest {

    private String apiName;
    /**
     * Params accumulate over the object's life and are not cleared after a send; a repeated key
     * replaces the earlier value.
     */
    private JSONObject params = new JSONObject();

    public AppHttpRequest(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }

    public final void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public final void addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单次请求 每次都可以发送
     */
    @Override
    public final boolean canLoadMore() {
        return true;
    }

    @Override
    public final AppResponse sendRequest() {
        HttpClient client = AbsHttpContext.getInstance().getHttpClient();
        String value;
        // Holds the shared HttpClient.LOCK while the request JSON is built and turned to text. The
        // app params are merged in here; the post itself runs outside the lock.
        synchronized (HttpClient.LOCK) {
            value = client.createRequest(apiName, params,
                    AbsHttpContext.getInstance().getAppParams()).toString();
        }
        return client.post(value);
    }

    @Override
    public final AppHttpResponseListener parseResponse(AppResponse response)
            throws AppPaserException {
        // The AppHttpResult constructor throws AppPaserException for network, HTTP-status and JSON
        // failures.
        return new AppHttpResult(response);
    }
}
