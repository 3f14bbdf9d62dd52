/*
 * Fetches a paged list of ListItemVaccine rows from Z001008 for a given date and hands them to the
 * first-class encyclopedia screen. The constructor binds an AppHttpPageRequest to this task,
 * setDate adds the query parameters, and loadPage requests the next page. parse and deliverResult
 * then turn each response into a list for showVaccineByClassList.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VaccineClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;
    public VaccineClassListTask(Activity context, Object tag) {
        super(context, tag);
        this.request = new AppHttpPageRequest(context, this);
        this.request.setApiName("Z001008");
    }
    /**
     * Sends year, month and day as given, with no range check, plus a fixed scope of 72 as a long.
     * Chain it from the constructor and call it before the first loadPage.
     */
    public final VaccineClassListTask setDate(int year, int month, int day) {
        request.addParam("year", year);
        request.addParam("month", month);
        request.addParam("day", day);
        request.addParam("scope", 72L);
        return this;
    }

    @Override
    public final Object parse(JSONObject content) {
        JSONArray array = content.optJSONArray("list");
        ArrayList<ListItemVaccine> list = new ArrayList<>();
        ParseUtils.parseList(list, array, ListItemVaccine.class);
        return list;
    }

    /**
     * Casting throws ClassCastException unless the target is an
     * EncyclopediaCommonFirstClassActivity.
     */
    @Override
    public final void deliverResult(Object data) {
        ((EncyclopediaCommonFirstClassActivity) getTarget()).showVaccineByClassList((ArrayList<ListItemVaccine>) data);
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
