package com.pelvofen.httpclient;

import android.os.Message;

import org.json.JSONObject;

/**
 * 网络请求回调
 * 
 */
public interface RequestCallback {

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求结束 what为状态码(200成功) obj为提示信息
     * 
     * @param msg 消息
     */
    void onMessage(Message msg);

    /**
     * 后台线程解析返回数据
     * 
     * @param response 返回的json
     * @return 结果 null则不回调deliverResult
     */
    Object parse(JSONObject response);

    /**
     * 界面线程接收解析结果
     * 
     * @param result parse的结果
     */
    void deliverResult(Object result);

    /**
     * 成功提示的字符串资源 0为不提示
     * 
     * @return string res id
     */
    int getType();

    /**
     * 结果类型
     * 
     * @return type
     */
    int getResultType();
}
