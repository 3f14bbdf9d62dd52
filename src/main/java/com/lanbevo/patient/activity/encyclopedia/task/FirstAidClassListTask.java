/*
 * Pages through Z005001 with no query parameters. The constructor binds an AppHttpPageRequest with
 * this task as its listener, and loadPage advances it. Each response is parsed into ListItemIdName
 * rows before deliverResult hands them to the first-class screen. hasMore and cancelRequest
 * delegate to that request.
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
 * Loads the paged Z005001 list and passes it to showFirstAidClassList, so the same first-class screen
 * can tell it apart from the Z008005 result.
 */
public class FirstAidClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;
    public FirstAidClassListTask(Activity context, Object tag) {
        super(context, tag);
        this.request = new AppHttpPageRequest(context, this);
        this.request.setApiName("Z005001");
    }

    @Override
    public final Object parse(JSONObject content) {
        // A missing or non-array "list" gives null here instead of an exception.
        JSONArray array = content.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtils.parseList(list, array, ListItemIdName.class);
        return list;
    }

    /**
     * Requires an EncyclopediaCommonFirstClassActivity target; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void deliverResult(Object data) {
        ((EncyclopediaCommonFirstClassActivity) getTarget()).showFirstAidClassList((ArrayList<ListItemIdName>) data);
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getDefaultType() {
        return -1;
    }

    /**
     * Each call moves the shared request on by one page; callers can check hasMore first.
     */
    @Override
    public final void loadPage() {
        request.nextPage();
    }

    @Override
    public final int getResultType() {
        return 0;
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
