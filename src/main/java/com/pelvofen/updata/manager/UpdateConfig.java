/*
 * Singleton holding update-check settings. The constructor reads the app's icon and label from the
 * package, and url, api_name, software_id and app_key from the raw resource http_config, failing
 * if the required ones are missing. Callers set the remaining values: app version, device id, data
 * and unzip directories, and the store-version file path. The zip version comes either from the
 * same properties (loadZipVersion) or from the stored JSON file (refreshVersion). UpdataHttpClient
 * then reads these values to build its request.
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelvofen.updata.manager.model.StoreVersionModel;
import com.pelvofen.utils.WriteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateConfig {
    private String url;
    private int icon;
    /**
     * Nothing in this class assigns it, so getHttpClient returns null and postRequestData builds
     * its own client.
     */
    private DefaultHttpClient httpClient;
    private String apiName;
    private String softwareId;
    private String appName;
    private String appKey;
    private String storeVersionJson;
    private String zipVersion;
    //app版本号
    private String appVersion;
    private String dataDir;
    private String unzipDir;

    private String deviceId;

    StoreVersionModel versionModel;

    /**
     * Created lazily and not synchronized; the context from the first getInstance call is the one
     * used, and later contexts are ignored.
     */
    static UpdateConfig instance;

    public static UpdateConfig getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateConfig(context);
        }
        return instance;
    }

    private UpdateConfig(Context context) {
        try {
            // If the package lookup fails, the fields stay null and the check below throws.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            this.icon = info.icon;
            appName = info.loadLabel(context.getPackageManager()).toString();
            Properties props = loadProperties(context);
            this.url = props.getProperty("url");
            this.apiName = props.getProperty("api_name");
            this.softwareId = props.getProperty("software_id");
            appKey = props.getProperty("app_key");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // app_key is not part of the required set, so a missing key leaves appKey null without an
        // error.
        if (appName == null || url == null || softwareId == null || apiName == null)
            throw new NullPointerException("update init params null point exption,you need set it in example_config.properties");
    }

    //加载zip软件版本
    public final void loadZipVersion(Context context) {
        // Loads the properties resource again on each call rather than reusing the copy read in
        // the constructor.
        this.zipVersion = loadProperties(context).getProperty("zip_version");
    }

    //重新加载zip版本号
    public final void refreshVersion() {
        versionModel = readStoreVersion();
        // If the stored file is missing, blank or malformed, zipVersion becomes whatever a
        // default-constructed StoreVersionModel holds.
        this.zipVersion = versionModel.zipVersion;
    }

    public final StoreVersionModel readStoreVersion() {
        StoreVersionModel versionModel = new StoreVersionModel();
        // Reads from the path set by setStoreVersionJson, so that setter must be called before
        // readStoreVersion or refreshVersion.
        String json = WriteUtil.readFile(storeVersionJson);
        if (json != null && json.trim().length() > 0) {
            try {
                versionModel = new StoreVersionModel(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return versionModel;
    }

    private static Properties loadProperties(Context context) {
        Properties props = new Properties();
        try {
            // getIdentifier returns 0 when the resource does not exist, and openRawResource then
            // throws Resources.NotFoundException, which the IOException catch does not handle.
            int id = context.getResources().getIdentifier("http_config", "raw", context.getPackageName());
            InputStream in = context.getResources().openRawResource(id);
            props.load(in);
            in.close();
        } catch (IOException e) {
        }
        return props;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setStoreVersionJson(String storeVersionJson) {
        this.storeVersionJson = storeVersionJson;
    }

    public final String getStoreVersionJson() {
        return storeVersionJson;
    }

    public final DefaultHttpClient getHttpClient() {
        return httpClient;
    }

    public final String getUrl() {
        return url;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    /**
     * Typed as Object because buildFormEntity only passes it to JSONObject.put.
     */
    public final Object getApiName() {
        return apiName;
    }

    public final Object getSoftwareId() {
        return softwareId;
    }

    public final Object getZipVersion() {
        return zipVersion;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final CharSequence getAppName() {
        return appName;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getDataDir() {
        return dataDir;
    }

    public final void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public final String getUnzipDir() {
        return unzipDir;
    }

    public final void setUnzipDir(String unzipDir) {
        this.unzipDir = unzipDir;
    }

    /**
     * Returns the same field as getAppVersion.
     */
    public final String getAppVersionName() {
        return appVersion;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
