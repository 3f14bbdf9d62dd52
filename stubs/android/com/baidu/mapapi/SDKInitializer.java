/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). The real SDK is a native
 * map engine that needs a Baidu key and a device; here initialising only records the context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
