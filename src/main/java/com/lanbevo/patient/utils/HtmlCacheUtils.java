/*
 * Decides whether the locally cached web-app HTML must be refreshed. needUpdate first checks a
 * per-app-version flag in SharedPreferences named after AppConfig.PACKAGE_NAME. Only while that
 * flag is unset or true does it compare the version in UpdateConfig's stored version JSON file
 * with UpdateConfig's app version name. resetCacheFlag sets the flag to false for the running
 * version, after which needUpdate returns false until the version name changes.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanbevo.patient.AppConfig;
import com.pelvofen.updata.manager.UpdateConfig;
import com.pelvofen.utils.WriteUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlCacheUtils {

    public static String webAppKeyPrefix = "SDK_WebApp";

    // 通过判断本地Html资源与服务器不同来强制更新html
    public static Boolean needUpdate(Context context) {
        Boolean update = false;
        // 先根据当前应用版本查看一下是否需要更新html
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfig.PACKAGE_NAME, Context.MODE_PRIVATE);
        // The key joins the prefix and the version, so with the fallback name it is
        // SDK_WebApp_1.0.0; a version with no entry yet reads as true.
        update = sharedPreferences.getBoolean(webAppKeyPrefix + "_" + getAppVersionName(context), true);
        if (update == false) {
            return false;
        }

        UpdateConfig config = UpdateConfig.getInstance(context);
        String versionJson = WriteUtil.readFile(config.getStoreVersionJson());

        // A missing or empty version file counts as needing an update.
        if (versionJson == null || versionJson.length() <= 0)
            return true;

        JSONObject json = null;
        try {
            json = new JSONObject(versionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            return true;
        }
        // A missing app_version field gives an empty string from optString, which differs from any
        // non-empty version name and so asks for an update.
        if (json.optString("app_version").equals(config.getAppVersionName())) {
            update = false;
        } else {
            update = true;
        }
        return update;
    }

    public static void resetCacheFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfig.PACKAGE_NAME, Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        // This must build the key exactly as needUpdate does, or needUpdate never reads the flag
        // written here.
        edit.putBoolean(webAppKeyPrefix + "_" + getAppVersionName(context), false);
        edit.commit();
    }

    private static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0.0";// 如无法获取应用版本号，默认使用1.0.0版本号
        }
        return versionName;
    }
}
