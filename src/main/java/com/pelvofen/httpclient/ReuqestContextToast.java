/*
 * Contract for showing toast text through a caller-supplied Android context.
 */
package com.pelvofen.httpclient;

import android.content.Context;

/**
 * toast信息 接口
 * 
 */
public interface ReuqestContextToast {

    public void showToast(Context context, String... message);
}
