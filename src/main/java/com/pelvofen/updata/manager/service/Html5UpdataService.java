/*
 * Downloads an update zip on a background thread, extracts it into the configured unzip directory,
 * and then records what was installed as JSON in the store version file. onStartCommand copies the
 * intent extras into fields and starts DownloadThread, which hands ZipDownloadHandler to
 * UpdataHttpClient.downloadFile. When that handler receives message code 3, it may wipe the unzip
 * directory and then starts a ZipExtractorTask. That task's success callback writes the version
 * record. The handler and the callback read the extras from the service fields later, so a second
 * start command before they run replaces those values.
 */
package com.pelvofen.updata.manager.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;
import com.pelvofen.updata.manager.UpdateConfig;
import com.pelvofen.updata.manager.ZipExtractorTask;
import com.pelvofen.utils.WriteUtil;
import com.pelvofen.utils.ZipUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 自定义升级服务
 */
public class Html5UpdataService extends Service {
    private String zipUrl;
    String appVersionName;
    String zipVersion;
    String zipDesc;
    String zipForceUpdate;

    /**
     * Reassigned by every getDownloadFile call; the handler reads it when extracting, so
     * onStartCommand must have set it first.
     */
    File downloadFile;
    UpdateConfig config;

    /**
     * 处理zip解压及下载的回调方法
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ZipDownloadHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        config = UpdateConfig.getInstance(this);
        if (UpdataConstants.DEBUG) {
            Log.i("Html5UpdataService", "updata service start");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (UpdataConstants.DEBUG) {
            Log.i("Html5UpdataService", "updata onStartCommand start");
        }
        // The system passes a null intent when it restarts the service; no download is started
        // then.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        } else {
            zipUrl = intent.getStringExtra("zip_url");
            zipVersion = intent.getStringExtra("zip_version");
            zipDesc = intent.getStringExtra("zip_desc");
            zipForceUpdate = intent.getStringExtra("zip_force_update");
            appVersionName = intent.getStringExtra("app_version_name");

            // getDownloadFile runs here on the calling thread, so the directory exists and
            // downloadFile is set before the thread begins.
            new DownloadThread(this, handler, getDownloadFile(), zipUrl).start();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    /**
     * 获取下载路径
     */
    final File getDownloadFile() {
        File dataDir;
        // 判断是否有SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dataDir = new File(config.getDataDir());
        } else {
            dataDir = Environment.getDownloadCacheDirectory();
        }
        // 目录不存在时创建
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        // Every download targets the same path, files.zip inside the chosen directory.
        downloadFile = new File(dataDir, "files.zip");
        return downloadFile;
    }

    /**
     * 解压下载好的zip包
     *
     * @param zip_apth 下载好的zip
     * @param GEN_Path 解压到指定路径
     */
    public final void extractZip(String zip_apth, final String GEN_Path) {
        ZipExtractorTask task = new ZipExtractorTask(zip_apth, GEN_Path, this);
        // StoreVersionCallback writes the version record once the task reports a successful unzip.
        task.setZipSuccessCallback(new StoreVersionCallback(this));
        task.execute();
    }

    static class ZipDownloadHandler extends Handler {
        final Html5UpdataService service;

        ZipDownloadHandler(Html5UpdataService service) {
            this.service = service;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only code 3 is acted on; other codes, including the 2 that DownloadThread sends when
            // downloadFile throws, reach the default branch and do nothing.
            switch (msg.what) {
                case 3: {
                    Log.i("Html5UpdataService", "updata service finish()");
                    // "I".equals is null-safe, so a missing zip_force_update extra counts as not
                    // "I" and the old unzip directory is deleted before extraction; only the exact
                    // value "I" keeps it.
                    if (!"I".equals(service.zipForceUpdate)) {
                        ZipUtils.deleteDir(new File(service.config.getUnzipDir()));
                    }
                    service.extractZip(service.downloadFile.getAbsolutePath(), service.config.getUnzipDir());
                    break;
                }
                default:
                    break;
            }
        }
    }

    static class StoreVersionCallback implements ZipExtractorTask.ZipSuccessCallback {
        final Html5UpdataService service;

        StoreVersionCallback(Html5UpdataService service) {
            this.service = service;
        }

        @Override
        public final void onUnzipFinish() {
            Log.i("Html5UpdataService", "zip un finish()");
            // The record stores the local zip path under zip_url, not the remote URL, and the app
            // version name under app_version; if StoreVersionModel is built from it, versionNum
            // comes out empty because version_num is not written.
            JSONObject jsonObject = new JSONObject();
            try {
                // Calling getDownloadFile again re-checks storage state and resets downloadFile,
                // so the path is recomputed rather than reused.
                jsonObject.put("zip_url", service.getDownloadFile().getPath());
                jsonObject.put("zip_version", service.zipVersion);
                jsonObject.put("zip_desc", service.zipDesc);
                jsonObject.put("app_version", service.appVersionName);
                // Deleting first and then appending makes the write a full replacement of the
                // record; both calls do nothing while external storage is unmounted.
                WriteUtil.deleteFile(service.config.getStoreVersionJson());
                WriteUtil.appendFile(jsonObject.toString(), service.config.getStoreVersionJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载zip文件
     */
    static final class DownloadThread extends Thread {
        private Handler handler;
        private File file;
        private String url;
        final Html5UpdataService service;

        public DownloadThread(Html5UpdataService service, Handler handler, File file, String url) {
            super();
            this.service = service;
            this.handler = handler;
            this.file = file;
            this.url = url;
        }
        @Override
        public final void run() {
            super.run();
            try {
                // UpdataHttpClient receives the same handler the service holds, so any messages it
                // posts reach ZipDownloadHandler.
                UpdataHttpClient.downloadFile(url, file, this.handler);
            } catch (Exception e) {
                e.printStackTrace();
                // Reports the failure with code 2 through the service's handler.
                service.handler.sendEmptyMessage(2);
            }
        }
    }
}
