package com.pelvofen.httpclient.listener;

import org.json.JSONObject;

/**
 * 解析后的响应
 * 
 */
public interface AppHttpResponseListener {

    /**
     * @return 状态码 200成功
     */
    int getCode();

    /**
     * The "M" text from the response. It is empty when the key is missing.
     */
    String getMessage();

    /**
     * @return 交给RequestCallback.parse的数据
     */
    JSONObject getContent();
}
