package com.pelvofen.httpclient.listener;

import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppResponse;
import com.pelvofen.httpclient.exception.AppPaserException;

/**
 * 网络请求 执行
 * 
 */
public interface AppRequestHttpListener {

    /**
     * 返回 cancel 和接收方法
     * 
     * @return 请求回调
     */
    RequestCallback getCallback();

    /**
     * 是否可以继续 加载下一页
     * 
     * @return true continue request next page
     *         false stop request
     */
    boolean canLoadMore();

    /**
     * 发送请求 返回可以解析的响应头
     * 
     * @return 响应
     */
    AppResponse sendRequest();

    /**
     * 解析数据, 将结果集 反馈到界面
     * 
     * @throws AppPaserException
     */
    AppHttpResponseListener parseResponse(
            AppResponse response)
            throws AppPaserException;

    /**
     * 执行请求状态回调
     * 
     * @param status
     * @param message
     */
    void onStatus(int status, String message);

    /**
     * 消息分发
     * 
     * @param messages
     */
    void dispatchMessage(Message messages);

    /**
     * 处理网络请求返回结果
     * 
     * @param result
     */
    void dispatchResult(Object result);

    /**
     * 只返回信息提示的toast 界面前端显示的toast
     * 
     * @param message
     */
    void showInfoToast(String message);

    /**
     * 返回错误信息的toast 界面前端显示的toast
     * 
     * @param message
     */
    void showErrorToast(String message);

}
