/*
 * Wraps one AppHttpPageRequest that carries no extra parameters and has this task registered as
 * its listener. loadPage pulls the next page, parse turns its "list" array into ListItemIdName
 * rows, and deliverResult forwards them. hasMore and cancelRequest read and stop that same
 * request.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the paged Z008005 top-level list and hands it to the first-class encyclopedia screen
 * through showTopDrugList.
 */
public class DrugTopListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Created once in the constructor; every paging call goes through this single instance, so
     * whatever paging state it keeps is shared across loadPage calls.
     */
    private AppHttpPageRequest request;
    public DrugTopListTask(Activity context, Object tag) {
        super(context, tag);
        this.request = new AppHttpPageRequest(context, this);
        this.request.setApiName("Z008005");
    }

    /**
     * Returns a new list for each response, so lists from earlier pages are not changed here.
     */
    @Override
    public final Object parse(JSONObject content) {
        JSONArray array = content.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtils.parseList(list, array, ListItemIdName.class);
        return list;
    }

    /**
     * The cast fails with ClassCastException if the target is not an
     * EncyclopediaCommonFirstClassActivity.
     */
    @Override
    public final void deliverResult(Object data) {
        ((EncyclopediaCommonFirstClassActivity) getTarget()).showTopDrugList((ArrayList<ListItemIdName>) data);
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultType() {
        return -1;
    }

    @Override
    public final void loadPage() {
        request.nextPage();
    }

    @Override
    public final void cancelRequest() {
        request.cancel();
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }

}
