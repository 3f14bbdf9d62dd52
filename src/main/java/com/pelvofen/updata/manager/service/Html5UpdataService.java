package com.pelvofen.updata.manager.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdateConfig;
import com.pelvofen.updata.manager.ZipExtractorTask;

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

    File downloadFile;
    UpdateConfig config;

    /**
     * 处理zip解压及下载的回调方法
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Html5UpdataService$1(this);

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
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        } else {
            zipUrl = intent.getStringExtra("zip_url");
            zipVersion = intent.getStringExtra("zip_version");
            zipDesc = intent.getStringExtra("zip_desc");
            zipForceUpdate = intent.getStringExtra("zip_force_update");
            appVersionName = intent.getStringExtra("app_version_name");

            new Html5UpdataService$DownloadThread(this, handler, getDownloadFile(), zipUrl).start();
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
            dataDir = new File(config.getDataUrl());
        } else {
            dataDir = Environment.getDownloadCacheDirectory();
        }
        // 目录不存在时创建
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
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
        task.setZipSuccessCallback(new Html5UpdataService$2(this));
        task.execute();
    }
}
