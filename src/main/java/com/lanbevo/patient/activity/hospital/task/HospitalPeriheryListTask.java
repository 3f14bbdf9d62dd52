/*
 * Fetches nearby hospitals from the Z009005 API and hands the parsed list to a
 * HospitalperiheryFragment. The caller creates the task, adds parameters with withLocation or
 * withFlag, then calls loadPage. parse turns the response's hospitalList array into models, and
 * deliverResult passes that list to the target's onDataLoaded.
 */
package com.lanbevo.patient.activity.hospital.task;

import android.app.Activity;

import com.lanbevo.patient.activity.hospital.HospitalperiheryFragment;
import com.lanbevo.patient.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalPeriheryListTask extends RequestCallBackAdapter
		implements ListPagerRequestListener {
	private AppHttpPageRequest request;

	public HospitalPeriheryListTask(Activity activity, Object target) {
		super(activity, target);
		// The request is given this task as its listener, and one request object is reused for the
		// task's whole life.
		request = new AppHttpPageRequest(activity, this);
		request.setApiName("Z009005");
	}

	public final HospitalPeriheryListTask withLocation(int flag,
			double longitude, double latitude) {
		// Boxed values are added to the shared request and sent with the next page load.
		request.addParam("flag", Integer.valueOf(flag));
		request.addParam("longitude", Double.valueOf(longitude));
		request.addParam("latitude", Double.valueOf(latitude));
		return this;
	}

	public final HospitalPeriheryListTask withFlag(int flag) {
		request.addParam("flag", Integer.valueOf(flag));
		return this;
	}

	@Override
	public final int getDefaultType() {
		return -1;
	}

	@Override
	public final int getType() {
		return 0;
	}

	@Override
	public final void loadPage() {
		// Always asks for the first page; hasMore reports whether the server has further pages.
		request.firstPage();
	}

	@Override
	public final void cancelRequest() {
		request.cancel();
	}

	@Override
	public final boolean hasMore() {
		return request.hasMore();
	}

	@Override
	public final Object parse(JSONObject object) {
		// optJSONArray returns null when hospitalList is absent or is not an array, and that null
		// is what ParseUtils receives.
		JSONArray array = object.optJSONArray("hospitalList");
		ArrayList ret = new ArrayList();
		ParseUtils.parseList(ret, array, ListItemHospitalPeriheryModel.class);
		return ret;
	}

	@Override
	public final void deliverResult(Object object) {
		// The target passed to the constructor must be a HospitalperiheryFragment, or the cast
		// below fails.
		ArrayList list = (ArrayList) object;
		((HospitalperiheryFragment) getTarget()).onDataLoaded(list);
	}

}
