/*
 * Holds one raw HTTP outcome: a status code and body, or the exception that stopped the exchange.
 */
package com.pelvofen.httpclient.adapter;

/**
 * 一次请求的原始响应: http状态码 响应文本 或者网络异常
 * 
 */
public class AppResponse {

    private final int statusCode;
    private final String body;
    private final Exception error;

    /**
     * HttpClient.post gives status 0, a null body and the exception when I/O fails.
     */
    public AppResponse(int statusCode, String body, Exception error) {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getBody() {
        return body;
    }

    public final Exception getError() {
        return error;
    }
}
