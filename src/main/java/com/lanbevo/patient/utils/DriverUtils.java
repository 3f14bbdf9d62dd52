/*
 * Collects the identifying fields for this install into one JSONObject: the secure Android ID, a
 * fixed client type and the app's version name. getDeviceInfo reads the ID through getDeviceId, so
 * a device with no ID sends an empty string rather than null.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device fields sent with every request: D device id, T client type (1 = Android), V app version.
 */
public class DriverUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static JSONObject getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("D", getDeviceId(context));
            info.put("T", "1");
            // If the package lookup throws, the exception is only printed and the object is
            // returned with D and T but no V.
            info.put("V", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }
}
