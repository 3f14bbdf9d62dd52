/*
 * Wraps one AppHttpPageRequest whose API name is fixed in the constructor. loadPage asks it for
 * the next page, hasMore and cancelRequest forward to it, and setClassId adds the filter
 * parameter. parse turns the reply's list array into ListItemIdName objects. deliverResult casts
 * its argument back to that list type before passing it to the activity.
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

/**
 * Pages ListItemIdName items for one class_id; the target must be
 * EncyclopediaCommonSecondClassActivity, and results go to showCheckItems.
 */
public class CheckSecondClassListTask extends RequestCallBackAdapter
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

	public CheckSecondClassListTask(Activity activity, Object target) {
		super(activity, target);
		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z006002");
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
	 * The argument is named fid but it is sent under the key class_id, whereas
	 * DiseaseSecondClassListTask sends its fid under class_fid. Returns this for chaining.
	 */
	public CheckSecondClassListTask setClassId(long fid) {
		this.pageRequest.addParam("class_id", Long.valueOf(fid));
		return this;
	}

	@Override
	public boolean hasMore() {
		return this.pageRequest.hasMore();
	}

	@Override
	public void deliverResult(Object result) {
		// This unchecked cast relies on parse having built an ArrayList of ListItemIdName. Because
		// of erasure, element types are not checked at this point. A target of any other activity
		// type makes the cast below throw ClassCastException.
		ArrayList<ListItemIdName> items = (ArrayList) result;
		((EncyclopediaCommonSecondClassActivity) getTarget())
				.showCheckItems(items);
	}

	@Override
	public Object parse(JSONObject JSONObj) {
		// A missing "list" key yields a null array, which is passed straight to
		// ParseUtils.parseList.
		JSONArray jarr = JSONObj.optJSONArray("list");
		ArrayList<ListItemIdName> items = new ArrayList<ListItemIdName>();
		ParseUtils.parseList(items, jarr, ListItemIdName.class);
		return items;
	}

}
