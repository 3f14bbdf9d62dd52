package com.pelvofen.updata.manager.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelvofen.utils.ZipUtils;

import java.io.File;

class Html5UpdataService$1 extends Handler {
	final Html5UpdataService service;

	Html5UpdataService$1(Html5UpdataService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 3: {
				Log.i("Html5UpdataService", "updata service finish()");
				 if (!"I".equals(service.zipForceUpdate)) {
					 ZipUtils.deleteDir(new File(service.config.getUpdateKey()));
				 }
				service.extractZip(service.downloadFile.getAbsolutePath(), service.config.getUpdateKey());
				break;
			}
			default:
				break;
		}
	}
}
