/*
 * Application base class that hands the request code its shared objects: the HTTP client, session
 * id, failure handler and common params.
 */
package com.pelvofen.httpclient.abs;

import android.app.Application;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.client.HttpClient;

import org.json.JSONObject;

/**
 * 提供网络请求所需的全局对象
 * 
 */
public abstract class AbsHttpContext extends Application {

    private static AbsHttpContext instance;

    public AbsHttpContext() {
        // The static instance is set when the Application is constructed; getInstance returns null
        // before then.
        instance = this;
    }

    public static AbsHttpContext getInstance() {
        return instance;
    }

    public abstract HttpClient getHttpClient();

    /**
     * @return 当前登录的会话id
     */
    public abstract String getSessionId();

    public abstract RequestFail getRequestFail();

    /**
     * @return 每个请求都带上的公共参数
     */
    public JSONObject getAppParams() {
        // A null here adds nothing to requests, because HttpClient.putAll skips a null source.
        return null;
    }
}
