/*
 * Checks the raw response in order: network, HTTP status, then JSON. It then reads the server code
 * "R" and message "M" from the parsed body.
 */
package com.pelvofen.httpclient.adapter;

import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析响应 {"R":状态码,"M":提示,"page_count":总页数,...数据}
 * 
 */
public class AppHttpResult implements AppHttpResponseListener {

    /**
     * 网络不通或超时
     */
    public static final int NETWORK_ERROR = -1;

    private final int code;
    private final String message;
    private final JSONObject content;

    public AppHttpResult(AppResponse response) throws AppPaserException {
        // A missing response or an I/O error becomes code NETWORK_ERROR (-1).
        if (response == null || response.getError() != null) {
            throw new AppPaserException(NETWORK_ERROR, "网络连接失败，请稍后再试");
        }
        // Any status other than 200 is thrown with that status as the code, so HTTP 500 gives code
        // 500.
        if (response.getStatusCode() != 200) {
            throw new AppPaserException(response.getStatusCode(), "服务器繁忙，请稍后再试");
        }
        try {
            content = new JSONObject(response.getBody());
        } catch (JSONException e) {
            // A body that is not a JSON object is reported with NETWORK_ERROR too.
            throw new AppPaserException(NETWORK_ERROR, "数据解析失败");
        }
        // With a body of {"R":200,"M":"ok"}, code is 200 and message is "ok"; without "R", code is
        // -1.
        code = content.optInt("R", NETWORK_ERROR);
        message = content.optString("M", "");
    }

    @Override
    public final int getCode() {
        return code;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final JSONObject getContent() {
        return content;
    }

    /**
     * @return 总页数 0为只有一页
     */
    public final int getPageCount() {
        return content.optInt("page_count", 0);
    }
}
