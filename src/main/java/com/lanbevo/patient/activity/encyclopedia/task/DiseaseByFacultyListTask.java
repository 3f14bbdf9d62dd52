/*
 * Pages ListItemIdName entries for one class_id and passes them to an
 * EncyclopediaCommonThirdClassActivity through showIdNameItems, whereas CheckByFacultyListTask
 * feeds the same activity through showCheckItems. The task owns one AppHttpPageRequest set up in
 * the constructor. setClassId adds the filter, loadPage asks for the next page, and hasMore and
 * cancelRequest forward to the request. parse converts the list array.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonThirdClassActivity;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseByFacultyListTask extends RequestCallBackAdapter
		implements ListPagerRequestListener {
	private AppHttpPageRequest pageRequest;

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public int getResultType() {
		return 0;
	}

	public DiseaseByFacultyListTask(Activity activity, Object target) {
		super(activity, target);
		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z001003");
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

	/**
	 * Returns this so the call can follow the constructor directly. Only requests sent after this
	 * call include class_id.
	 */
	public DiseaseByFacultyListTask setClassId(long classId) {
		this.pageRequest.addParam("class_id", Long.valueOf(classId));
		return this;
	}

	@Override
	public boolean hasMore() {
		return this.pageRequest.hasMore();
	}

	@Override
	public void deliverResult(Object result) {
		// The target must be an EncyclopediaCommonThirdClassActivity, or the cast throws
		// ClassCastException.
		ArrayList<ListItemIdName> items = (ArrayList) result;
		((EncyclopediaCommonThirdClassActivity) getTarget())
				.showIdNameItems(items);
	}

	@Override
	public Object parse(JSONObject JSONObj) {
		// A missing "list" key leaves a null array for ParseUtils.parseList.
		JSONArray jarr = JSONObj.optJSONArray("list");
		ArrayList<ListItemIdName> items = new ArrayList<ListItemIdName>();
		ParseUtils.parseList(items, jarr, ListItemIdName.class);
		return items;
	}
}
