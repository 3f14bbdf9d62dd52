/*
 * Pages ListItemIdName entries for one human_body_id and passes each page to an
 * EncyclopediaCommonSecondClassActivity through showIdNameItems. setHumanBodyId adds the filter to
 * the task's single AppHttpPageRequest, and loadPage advances that request with nextPage. hasMore
 * and cancelRequest forward to the same request. parse converts the reply's list array into the
 * items.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonSecondClassActivity;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseByBodyListTask extends RequestCallBackAdapter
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

	public DiseaseByBodyListTask(Activity activity, Object target) {
		super(activity, target);
		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z001010");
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
	 * The class_id setters in the sibling tasks pass a Long, but this one passes a String, so 42
	 * is sent as "42". Returns this for chaining.
	 */
	public DiseaseByBodyListTask setHumanBodyId(long humanBodyId) {
		// the body id is sent as a string parameter
		this.pageRequest.addParam("human_body_id", humanBodyId + "");
		return this;
	}

	@Override
	public boolean hasMore() {
		return this.pageRequest.hasMore();
	}

	@Override
	public void deliverResult(Object result) {
		// The target must be an EncyclopediaCommonSecondClassActivity, or the cast throws
		// ClassCastException.
		ArrayList<ListItemIdName> items = (ArrayList) result;
		((EncyclopediaCommonSecondClassActivity) getTarget())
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
