/*
 * Paged request. Each send builds a JSON body with page_no and page_size, advances pageIndex, and
 * posts it through the shared HttpClient. Each parsed response updates pageCount. canLoadMore
 * compares the two to stop after the last page and can show an empty-data tip as a toast.
 * resetPage goes back to page 1 and requests again, so callers use request() for the next page and
 * resetPage() to refresh.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;
import android.util.Log;

import com.pelvofen.httpclient.DefaultContextToast;
import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.ReuqestContextToast;
import com.pelvofen.httpclient.abs.AbsAppContextHttpRequest;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实际上下文请求 需要 分页
 * 
 */
public class AppContextHttpPageRequest extends AbsAppContextHttpRequest {

    private static final boolean DEBUG = HttpContants.DEBUG;

    /**
     * The 1-based number of the next page to send; it starts at 1 because the server pages from 1.
     */
    int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The total number of pages taken from the last response; 0 means no count has been received
     * yet, or the server reported none.
     */
    int pageCount;
    private String apiName;
    private JSONObject params;
    /**
     * 空数据 显示tip
     */
    public int emptyTipResId;
    private ReuqestContextToast toast;

    /**
     * constructor
     * 
     * @param context context
     * @param callback callback
     */
    public AppContextHttpPageRequest(Context context, RequestCallback callback) {
        super(context, callback);
    }

    /**
     * put param
     * 
     * @param key json key
     * @param value json value
     */
    public final void putParam(String key, Object value) {
        // Created on first use. Keys persist across pages, and putting the same key again replaces
        // its value.
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * set api name
     * 
     * @param apiName api name
     */
    public final void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * 构建一个网络请求 云端分页从1开始
     * 
     * @return 请求内容
     */
    private JSONObject buildRequest() {
        HttpClient client = AbsHttpContext.getInstance().getHttpClient();
        // setApiName must be called before the first request, and AbsHttpContext must already hold
        // a client.
        if (client == null || apiName == null) {
            throw new NullPointerException("client or apiName is null");
        }
        if (params == null) {
            params = new JSONObject();
        }
        try {
            // JSONObject.put replaces existing keys, so each page overwrites the previous page_no
            // rather than adding a second one.
            params.put("page_no", pageIndex);
            params.put("page_size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The index moves forward as soon as the body is built, even if the post later fails.
        // After page 1 is sent, pageIndex is already 2.
        pageIndex++;

        return client.createRequest(apiName, params,
                AbsHttpContext.getInstance().getAppParams());
    }

    /**
     * 判断是否可以加载下一页
     */
    @Override
    public final boolean canLoadMore() {
        boolean flag = false;
        // Example: with pageCount 0 and pageIndex 1 (first load), flag is false and loading goes
        // ahead. With pageCount 0 and pageIndex 2, the first page reported no pages, so loading
        // stops.
        if (pageCount == 0) {
            flag = pageIndex == 1 ? false : true;
        } else {
            // Example: with pageCount 3, pageIndex 3 still loads, while pageIndex 4 sets flag and
            // stops.
            flag = pageIndex > pageCount;
        }
        if (flag) {
            Context context = (Context) contextRef.get();
            if (context != null && emptyTipResId != 0) {
                if (toast == null) {
                    toast = new DefaultContextToast();
                }
                toast.showToast(context, context.getApplicationContext()
                        .getString(emptyTipResId));
            }
            return false;
        }
        return true;
    }

    /**
     * 重置分页信息
     */
    public final void resetPage() {
        // The index, count and size must all be reset before request() runs, or canLoadMore would
        // still refuse once the last page had been reached.
        pageSize = 20;
        pageCount = 0;
        pageIndex = 1;
        request();
    }

    @Override
    public final AppResponse sendRequest() {
        HttpClient client = AbsHttpContext.getInstance().getHttpClient();
        String value;
        // Building the body and advancing pageIndex happen under the client's shared lock; the
        // network post itself runs outside the lock.
        synchronized (HttpClient.LOCK) {
            value = buildRequest().toString();
        }
        return client.post(value);
    }

    @Override
    public final AppHttpResponseListener parseResponse(
            AppResponse response) throws AppPaserException {
        AppHttpResult result = new AppHttpResult(response);
        // Updated on every response, so the next canLoadMore check uses the newest total.
        pageCount = result.getPageCount();
        if (DEBUG) {
            Log.d("AppHttpPageRequest", "pageCount: " + pageCount);
            Log.d("AppHttpPageRequest", "pageIndex: " + pageIndex);
        }
        return result;
    }

}
