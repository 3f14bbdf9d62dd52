package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * 请求失败的统一处理
 * 
 */
public interface RequestFail {

    /**
     * @param cancel 请求是否已取消
     * @param activity 发起请求的界面
     * @param errorCode 状态码
     * @param msg 提示信息
     */
    void onRequestFail(boolean cancel, Activity activity, int errorCode, String... msg);
}
