package com.pelvofen.updata.manager.service;

import android.os.Handler;

import com.pelvofen.updata.manager.UpdataHttpClient;

import java.io.File;

/**
 * 下载apk文件
 */
final class UpdataService$DownloadThread extends Thread {
	private Handler handler;
	private File file;
	private String url;
	final UpdataService service;

	public UpdataService$DownloadThread(UpdataService service, Handler handler, File file, String url) {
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
			service.handler.sendEmptyMessage(2);
		}
	}
}
