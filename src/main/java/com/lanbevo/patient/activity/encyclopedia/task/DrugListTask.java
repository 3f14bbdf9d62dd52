/*
 * Fetches one class's items from the paged Z008006 API for the second-class encyclopedia screen.
 * The constructor binds an AppHttpPageRequest with this task as its listener, setClassId adds the
 * filter, loadPage requests the next page, and each response passes through parse and then
 * deliverResult. Paging state lives in that request, which hasMore and cancelRequest also use.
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

public class DrugListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;
    public DrugListTask(Activity context, Object tag) {
        super(context, tag);
        this.request = new AppHttpPageRequest(context, this);
        this.request.setApiName("Z008006");
    }
    /**
     * Returns this so it can be chained after the constructor; call it before the first loadPage
     * so class_id is sent with the request.
     */
    public final DrugListTask setClassId(long classId){
        request.addParam("class_id", classId);
        return this;
    }

    @Override
    public final Object parse(JSONObject content) {
        // optJSONArray yields null rather than throwing when "list" is absent or is not an array.
        JSONArray array = content.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtils.parseList(list, array, ListItemIdName.class);
        return list;
    }

    /**
     * Throws ClassCastException unless the target is an EncyclopediaCommonSecondClassActivity.
     */
    @Override
    public final void deliverResult(Object data) {
        ((EncyclopediaCommonSecondClassActivity) getTarget()).showClassDrugItems((ArrayList<ListItemIdName>) data);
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
