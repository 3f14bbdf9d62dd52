package com.pelvofen.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开界面
 * 
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class cls) {
        startActivity(activity, cls, null);
    }

    /**
     * @param listener 可以给intent添加参数 可为null
     */
    public static void startActivity(Activity activity, Class cls, OnIntentPutListener listener) {
        Intent intent = new Intent(activity, cls);
        if (listener != null) {
            listener.onIntentPut(intent);
        }
        activity.startActivity(intent);
    }

    public interface OnIntentPutListener {
        void onIntentPut(Intent intent);
    }
}
