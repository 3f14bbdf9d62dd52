/*
 * Pages ListItemDrug entries with no request parameters of its own and passes them to an
 * EncyclopediaCommonFirstClassActivity through showDrugList. loadPage asks for the next page, and
 * hasMore and cancelRequest forward to the one AppHttpPageRequest. parse fills the items through
 * ParseUtils.parseList, so their flag field is not set here, unlike in DrugByFacultyNextListTask.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugByFacultyTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	private AppHttpPageRequest pageRequest;

	@Override
	public int getType() {
		return 0;
	}

	public DrugByFacultyTask(Activity activity, Object target) {
		super(activity, target);
		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z008001");
	}

	@Override
	public int getDefaultType() {
		return -1;
	}

	@Override
	public void loadPage() {
		this.pageRequest.nextPage();
	}

	@Override
	public void cancelRequest() {
		this.pageRequest.cancel();
	}

	@Override
	public boolean hasMore() {
		return this.pageRequest.hasMore();
	}

	@Override
	public void deliverResult(Object result) {
		// The target must be an EncyclopediaCommonFirstClassActivity, or the cast throws
		// ClassCastException.
		ArrayList<ListItemDrug> drugList = (ArrayList) result;
		((EncyclopediaCommonFirstClassActivity) getTarget())
				.showDrugList(drugList);
	}

	@Override
	public Object parse(JSONObject JSONObj) {
		JSONArray jarr = JSONObj.optJSONArray("list");
		ArrayList<ListItemDrug> list = new ArrayList<ListItemDrug>();
		ParseUtils.parseList(list, jarr, ListItemDrug.class);
		return list;
	}

}
