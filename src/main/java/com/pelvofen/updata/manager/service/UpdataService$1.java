package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lanrelor.rubik.patient.R;

class UpdataService$1 extends Handler {
	final UpdataService service;

	UpdataService$1(UpdataService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			Uri installUri = Uri.fromFile(service.apkFile);
			Intent installIntent = new Intent(android.content.Intent.ACTION_VIEW);
			installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setDataAndType(installUri, "application/vnd.android.package-archive");
			service.pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);

			service.notification.defaults = Notification.DEFAULT_SOUND; // 设置为默认的声音
			service.notification.setLatestEventInfo(service, service.config.getAppName(), service.getString(R.string.app_download_complete), service.pendingIntent);
			service.notificationManager.notify(service.notificationId, service.notification);

			service.startActivity(installIntent);
			break;

		case 2:
			Uri errorUri = Uri.parse(service.url);
			Intent errorIntent = new Intent(Intent.ACTION_VIEW, errorUri);
			errorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.pendingIntent = PendingIntent.getActivity(service, 0, errorIntent, 0);
			service.notification.setLatestEventInfo(service, service.config.getAppName(), service.getString(R.string.app_download_error), service.pendingIntent);
			service.notificationManager.notify(service.notificationId, service.notification);
			break;
		case 1:
			Integer rate = msg.arg2 * 100 / msg.arg1;
			service.notification.setLatestEventInfo(service, service.config.getAppName(), rate + "%", service.pendingIntent);
			service.notificationManager.notify(service.notificationId, service.notification);
			break;
		default:
			break;
		}
	}
}
