/*
 * Opens a URL in whatever app handles ACTION_VIEW.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 通用工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 用浏览器打开网址
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context start the activity. If no app handles the URL,
        // ActivityNotFoundException is thrown to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
