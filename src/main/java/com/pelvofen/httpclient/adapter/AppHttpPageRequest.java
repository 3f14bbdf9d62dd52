/*
 * Exposes paging to screens: addParam, nextPage, firstPage and hasMore, over the page state of the
 * superclass.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;

/**
 * 界面发起的分页请求 分页规则同AppContextHttpPageRequest
 * 
 */
public class AppHttpPageRequest extends AppContextHttpPageRequest {

    public AppHttpPageRequest(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }

    public final void addParam(String key, Object value) {
        putParam(key, value);
    }

    /**
     * 请求下一页
     */
    public final void nextPage() {
        request();
    }

    /**
     * 从第一页重新请求
     */
    public final void firstPage() {
        // Resetting pageCount to 0 makes hasMore false until a response sets a count again.
        pageIndex = 1;
        pageCount = 0;
        request();
    }

    public final boolean hasMore() {
        // For example, with pageCount 3, pageIndex 3 gives true and pageIndex 4 gives false.
        return pageCount != 0 && pageIndex <= pageCount;
    }
}
