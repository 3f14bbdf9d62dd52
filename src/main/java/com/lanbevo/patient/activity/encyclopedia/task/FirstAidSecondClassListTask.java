/*
 * Binds one AppHttpPageRequest to this task. setClassId attaches the class filter, loadPage
 * fetches the next page, parse turns the "list" array into ListItemIdName rows, and deliverResult
 * passes them on. Cancellation and the more-pages check go to the same request.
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
 * Loads the paged Z005002 list for one class and passes it to showFirstAidItems on the
 * second-class screen.
 */
public class FirstAidSecondClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;
    public FirstAidSecondClassListTask(Activity context, Object tag) {
        super(context, tag);
        this.request = new AppHttpPageRequest(context, this);
        this.request.setApiName("Z005002");
    }
    /**
     * Returns this for chaining after the constructor; set it before the first loadPage so the
     * first page is already filtered by class_id.
     */
    public final FirstAidSecondClassListTask setClassId(long classId){
        request.addParam("class_id", classId);
        return this;
    }
    @Override
    public final Object parse(JSONObject content) {
        // optJSONArray returns null, not an exception, when the key is missing or holds a
        // non-array value.
        JSONArray array = content.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtils.parseList(list, array, ListItemIdName.class);
        return list;
    }

    /**
     * The target has to be an EncyclopediaCommonSecondClassActivity, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void deliverResult(Object data) {
        ((EncyclopediaCommonSecondClassActivity) getTarget()).showFirstAidItems((ArrayList<ListItemIdName>) data);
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
