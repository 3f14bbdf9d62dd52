package com.lanbevo.patient.utils;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * Starts the Baidu map SDK and keeps the hospital's position for the map screens.
 */
public class BaiduMapInit {

    public static double latitude;
    public static double longitude;
    public static String name;
    public static String address;

    public static void init(Context context, String latitude, String longitude, String city, String name) {
        SDKInitializer.initialize(context.getApplicationContext());
        // Both strings must parse as decimal numbers; parseDouble throws on null or other text,
        // and the SDK has already been started by then.
        BaiduMapInit.latitude = Double.parseDouble(latitude);
        BaiduMapInit.longitude = Double.parseDouble(longitude);
        BaiduMapInit.address = city;
        BaiduMapInit.name = name;
    }
}
