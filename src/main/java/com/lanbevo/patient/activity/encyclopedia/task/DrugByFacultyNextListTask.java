/*
 * Pages ListItemDrug entries for a pair of class_id and relation_id and passes them to an
 * EncyclopediaCommonSecondClassActivity through showDrugItems. Unlike DrugByFacultyTask, parse
 * builds each item itself so it can copy the reply's top-level flag onto every drug. Requests sent
 * after setClassAndRelation carry both ids. hasMore and cancelRequest forward to the shared
 * AppHttpPageRequest.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonSecondClassActivity;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugByFacultyNextListTask extends RequestCallBackAdapter
		implements ListPagerRequestListener {
	private AppHttpPageRequest pageRequest;

	@Override
	public int getType() {
		return 0;
	}

	public DrugByFacultyNextListTask(Activity activity, Object target) {
		super(activity, target);
		this.pageRequest = new AppHttpPageRequest(activity, this);
		this.pageRequest.setApiName("Z008002");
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

	public DrugByFacultyNextListTask setClassAndRelation(long classId,
			long relationId) {
		this.pageRequest.addParam("class_id", Long.valueOf(classId));
		this.pageRequest.addParam("relation_id", Long.valueOf(relationId));
		return this;
	}

	@Override
	public boolean hasMore() {
		return this.pageRequest.hasMore();
	}

	@Override
	public void deliverResult(Object result) {
		ArrayList<ListItemDrug> drugList = (ArrayList) result;
		((EncyclopediaCommonSecondClassActivity) getTarget())
				.showDrugItems(drugList);
	}

	@Override
	public Object parse(JSONObject JSONObj) {
		JSONArray jarr = JSONObj.optJSONArray("list");
		// optInt falls back to -1 when flag is absent or cannot be read as an int, so items from
		// such a reply get flag -1. A reply {"flag":1,"list":[{...},{...}]} yields two drugs, each
		// with flag 1.
		int flag = JSONObj.optInt("flag", -1);
		ArrayList<ListItemDrug> list = new ArrayList<ListItemDrug>();
		// every item carries the flag of the whole response; a reply without "list" gives none
		for (int i = 0; jarr != null && i < jarr.length(); i++) {
			ListItemDrug drug = new ListItemDrug(jarr.optJSONObject(i));
			drug.flag = flag;
			list.add(drug);
		}
		return list;
	}
}
