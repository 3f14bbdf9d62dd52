/*
 * Holds the HTTP layer's debug-log switch; the class cannot be instantiated.
 */
package com.pelvofen.httpclient;

/**
 * 网络请求常量
 * 
 */
public final class HttpContants {

    /**
     * 是否输出调试日志
     */
    public static final boolean DEBUG = false;

    private HttpContants() {
    }
}
