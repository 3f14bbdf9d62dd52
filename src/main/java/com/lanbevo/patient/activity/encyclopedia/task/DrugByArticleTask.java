/*
 * Requests ListItemActicleModel articles with class_id fixed to 3 and passes them to an
 * EncyclopediaCommonFirstClassActivity through showDrugArticleList. The class has no setter, so
 * every request carries the same filter. loadPage, hasMore and cancelRequest forward to the one
 * AppHttpPageRequest, and parse builds the article list from the reply's list array.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugByArticleTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	private AppHttpPageRequest pageRequest;

	@Override
	public int getType() {
		return 0;
	}

	public DrugByArticleTask(final Activity activity, Object target) {
		super(activity, target);

		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z002001");
		// The value is an Integer here, while the other tasks pass class_id as a Long.
		this.pageRequest.addParam("class_id", Integer.valueOf(3));
	}

	@Override
	public int getDefaultType() {
		// Returns 0, where the other tasks here return -1.
		return 0;
	}

	@Override
	public void loadPage() {
		// Calls firstPage() where the sibling tasks call nextPage().
		this.pageRequest.firstPage();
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

		ArrayList<ListItemActicleModel> list = (ArrayList<ListItemActicleModel>) result;
		((EncyclopediaCommonFirstClassActivity) getTarget())
				.showDrugArticleList(list);
	}

	@Override
	public Object parse(JSONObject JSONObj) {
		// A missing list key gives a null array, which is passed as it is to ParseUtils.parseList.
		JSONArray jarr = JSONObj.optJSONArray("list");
		ArrayList<ListItemActicleModel> list = new ArrayList<ListItemActicleModel>();
		ParseUtils.parseList(list, jarr, ListItemActicleModel.class);
		return list;
	}

}
