/*
 * Pages ListItemClassName entries and passes them to an EncyclopediaCommonFirstClassActivity
 * through showClassNameList. The task adds no request parameters of its own; its only setup is the
 * API name fixed in the constructor. loadPage asks the single AppHttpPageRequest for the next
 * page, and hasMore and cancelRequest forward to it. parse builds the list through
 * ParseUtils.parseList.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemClassName;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseFirstClassListTask extends RequestCallBackAdapter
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

	public DiseaseFirstClassListTask(Activity activity, Object target) {
		super(activity, target);
		this.pageRequest = new AppHttpPageRequest(activity,this);
		this.pageRequest.setApiName("Z001001");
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
		// This unchecked cast relies on parse having returned an ArrayList of ListItemClassName. A
		// target that is not an EncyclopediaCommonFirstClassActivity makes the cast below throw.
		ArrayList<ListItemClassName> items = (ArrayList) result;
		((EncyclopediaCommonFirstClassActivity) getTarget())
				.showClassNameList(items);

	}

	@Override
	public Object parse(JSONObject JSONObj) {
		// A missing "list" key leaves a null array for ParseUtils.parseList.
		JSONArray jarr = JSONObj.optJSONArray("list");
		ArrayList<ListItemClassName> items = new ArrayList<ListItemClassName>();
		ParseUtils.parseList(items, jarr, ListItemClassName.class);
		return items;
	}
}
