/*
 * Fetches pages of ListItemIdName items for one class_id and hands each page to an
 * EncyclopediaCommonThirdClassActivity through showCheckItems. The task owns a single
 * AppHttpPageRequest whose API name is fixed in the constructor, and setClassId adds the filter to
 * that request. loadPage, hasMore and cancelRequest simply forward to the request. parse builds an
 * ArrayList from the reply's list array, and deliverResult casts its Object argument back to such
 * a list.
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

public class CheckByFacultyListTask extends RequestCallBackAdapter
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

	public CheckByFacultyListTask(Activity activity, Object target) {
		super(activity, target);
		// The page request is given this task, and every paging call below is forwarded to this
		// one object.
		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z006003");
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
	 * Adds class_id to the request parameters and returns the task so the call can be chained.
	 * Requests already sent before this call do not carry the parameter.
	 */
	public CheckByFacultyListTask setClassId(long classId) {
		this.pageRequest.addParam("class_id", Long.valueOf(classId));
		return this;
	}

	@Override
	public boolean hasMore() {
		return this.pageRequest.hasMore();
	}

	@Override
	public void deliverResult(Object result) {
		// The cast throws ClassCastException if the target passed to the constructor is not an
		// EncyclopediaCommonThirdClassActivity.
		ArrayList<ListItemIdName> items = (ArrayList) result;
		((EncyclopediaCommonThirdClassActivity) getTarget())
				.showCheckItems(items);
	}

	@Override
	public Object parse(JSONObject JSONObj) {
		// optJSONArray gives null when "list" is missing, so what comes back then depends on
		// ParseUtils.parseList.
		JSONArray jarr = JSONObj.optJSONArray("list");
		ArrayList<ListItemIdName> items = new ArrayList<ListItemIdName>();
		ParseUtils.parseList(items, jarr, ListItemIdName.class);
		return items;
	}
}
