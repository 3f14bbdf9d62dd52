/*
 * Opens a screen, reusing a copy already in the task if there is one, and lets the caller add
 * extras first.
 */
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
     * 界面已在栈中时回到该界面(清掉其上的界面) 并由onNewIntent收到intent
     * @param listener 可以给intent添加参数 可为null
     */
    public static void startActivity(Activity activity, Class cls, OnIntentPutListener listener) {
        Intent intent = new Intent(activity, cls);
        // With both flags, an existing copy of the activity is brought to the top and receives
        // onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (listener != null) {
            // The listener runs before startActivity, so any extras it adds travel with the
            // intent.
            listener.onIntentPut(intent);
        }
        activity.startActivity(intent);
    }

    public interface OnIntentPutListener {
        void onIntentPut(Intent intent);
    }
}
