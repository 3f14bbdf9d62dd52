/*
 * Pairs a failure message with a code: an HTTP status, or NETWORK_ERROR from AppHttpResult.
 */
package com.pelvofen.httpclient.exception;

/**
 * 响应无法解析
 * 
 */
public class AppPaserException extends Exception {

    private final int code;

    public AppPaserException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
