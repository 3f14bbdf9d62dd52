/*
 * Downloads an APK on a background thread while keeping one status-bar notification up to date,
 * then launches the package installer. onStartCommand reads the url and version extras, posts a 0%
 * notification, picks the target file and starts DownloadThread with ApkDownloadHandler. The
 * handler mutates the same Notification object and notifies under one id, so each update replaces
 * the previous content. Code 1 shows a percentage, code 2 shows the error text with a tap target
 * that opens the url, and code 3 points the notification at the installer and starts it.
 */
package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.lanrelor.rubik.patient.R;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;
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
	Handler handler = new ApkDownloadHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The millisecond clock is cast to int, keeping only its low 32 bits; this one id is
		// reused for every later notify call, so they all update a single entry.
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
			// The first tap target wraps an empty Intent; it stays in place through progress
			// updates until code 2 or 3 replaces it.
			pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);

			notification.icon = config.getIcon();
			notification.tickerText = this.getString(R.string.app_download_start);
			notification.setLatestEventInfo(this, config.getAppName(), "0%", pendingIntent);
			notificationManager.notify(notificationId, notification);

			// 获取下载路径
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
			// For example, app name "Demo" and version "2.1" give Demo2.1.apk; a missing version
			// extra gives Demonull.apk through string concatenation.
			apkFile = new File(dataDir, this.config.getAppName() + version + ".apk");

			new DownloadThread(this, handler, apkFile, url).start();
			return super.onStartCommand(intent, flags, startId);
		}
	}

	static class ApkDownloadHandler extends Handler {
		final UpdataService service;

		ApkDownloadHandler(UpdataService service) {
			this.service = service;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				Uri installUri = Uri.fromFile(service.apkFile);
				Intent installIntent = new Intent(android.content.Intent.ACTION_VIEW);
				// FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task to
				// start the installer in.
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setDataAndType(installUri, "application/vnd.android.package-archive");
				service.pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);

				service.notification.defaults = Notification.DEFAULT_SOUND; // 设置为默认的声音
				service.notification.setLatestEventInfo(service, service.config.getAppName(), service.getString(R.string.app_download_complete), service.pendingIntent);
				service.notificationManager.notify(service.notificationId, service.notification);

				// The same installIntent serves as the notification's tap target and also opens
				// the installer at once.
				service.startActivity(installIntent);
				break;

			case 2:
				// Tapping the error notification opens the download url itself in whichever app
				// handles it.
				Uri errorUri = Uri.parse(service.url);
				Intent errorIntent = new Intent(Intent.ACTION_VIEW, errorUri);
				errorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.pendingIntent = PendingIntent.getActivity(service, 0, errorIntent, 0);
				service.notification.setLatestEventInfo(service, service.config.getAppName(), service.getString(R.string.app_download_error), service.pendingIntent);
				service.notificationManager.notify(service.notificationId, service.notification);
				break;
			case 1:
				// The percentage is arg2 * 100 / arg1 in int math; for example, arg1 = 2000 and
				// arg2 = 500 give 25. The result truncates, arg1 must be nonzero or
				// ArithmeticException is thrown, and arg2 above about 21 million overflows the
				// product.
				Integer rate = msg.arg2 * 100 / msg.arg1;
				// Keeps the current pendingIntent, so progress updates leave the tap target
				// unchanged.
				service.notification.setLatestEventInfo(service, service.config.getAppName(), rate + "%", service.pendingIntent);
				service.notificationManager.notify(service.notificationId, service.notification);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 下载apk文件
	 */
	static final class DownloadThread extends Thread {
		private Handler handler;
		private File file;
		private String url;
		final UpdataService service;

		public DownloadThread(UpdataService service, Handler handler, File file, String url) {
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
				UpdataHttpClient.downloadFile(url, file, this.handler);
			} catch (Exception e) {
				e.printStackTrace();
				// Sends code 2 so the notification switches to the error text.
				service.handler.sendEmptyMessage(2);
			}
		}
	}
}
