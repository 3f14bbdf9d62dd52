package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lanrelor.rubik.patient.R;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdateConfig;

import java.io.File;

/**
 * 自定义升级服务
 */
public class UpdataService extends Service {

	private String version;
	String url;

	Notification notification = null;
	private Intent intent = null;
	PendingIntent pendingIntent = null;
	int notificationId;

	NotificationManager notificationManager = null;
	File apkFile;
	UpdateConfig config;

	/**
	 * 处理apk更新的Handler回调方法
	 */
	Handler handler = new UpdataService$1(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationId = (int) System.currentTimeMillis();
		config = UpdateConfig.getInstance(this);
		if (UpdataConstants.DEBUG) {
			Log.i("UpdataService", "updata service start");
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (UpdataConstants.DEBUG) {
			Log.i("UpdataService", "updata onStartCommand start");
		}
		if (null == intent) {
			return super.onStartCommand(intent, flags, startId);
		} else {
			url = intent.getStringExtra("url");
			version = intent.getStringExtra("version");

			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification();
			this.intent = new Intent();
			pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);

			notification.icon = config.getIcon();
			notification.tickerText = this.getString(R.string.app_download_start);
			notification.setLatestEventInfo(this, config.getAppName(), "0%", pendingIntent);
			notificationManager.notify(notificationId, notification);

			// 获取下载路径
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
			apkFile = new File(dataDir, this.config.getAppName() + version + ".apk");

			new UpdataService$DownloadThread(this, handler, apkFile, url).start();
			return super.onStartCommand(intent, flags, startId);
		}
	}
}
