package com.pelvofen.updata.manager.service;

import android.util.Log;

import com.pelvofen.updata.manager.ZipExtractorTask;
import com.pelvofen.utils.WriteUtil;

import org.json.JSONException;
import org.json.JSONObject;

class Html5UpdataService$2 implements ZipExtractorTask.ZipSuccessCallback {
	final Html5UpdataService service;

	Html5UpdataService$2(Html5UpdataService service) {
		this.service = service;
	}

	@Override
	public final void onUnzipFinish() {
		Log.i("Html5UpdataService", "zip un finish()");
		 JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("zip_url", service.getDownloadFile().getPath());
			jsonObject.put("zip_version", service.zipVersion);
			jsonObject.put("zip_desc", service.zipDesc);
			jsonObject.put("app_version", service.appVersionName);
			WriteUtil.deleteFile(service.config.getStoreVersionJson());
			WriteUtil.appendFile(jsonObject.toString(), service.config.getStoreVersionJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
