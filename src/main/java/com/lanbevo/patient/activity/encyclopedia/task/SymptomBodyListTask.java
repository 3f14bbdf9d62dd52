/*
 * Loads ListItemBody rows from the paged Z010001 API and delivers them to whichever of two screens
 * owns the task. The constructor binds an AppHttpPageRequest with this task as its listener, and
 * loadPage fetches the next page. parse builds the rows from the "list" array, and deliverResult
 * picks the receiver by its runtime type.
 */
package com.lanbevo.patient.activity.encyclopedia.task;

import android.app.Activity;

import com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.lanbevo.patient.activity.symptom.SymptomBodyFragment;
import com.lanbevo.patient.activity.symptom.model.ListItemBody;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SymptomBodyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;
    public SymptomBodyListTask(Activity context, Object tag) {
        super(context, tag);
        this.request = new AppHttpPageRequest(context, this);
        this.request.setApiName("Z010001");
    }

    @Override
    public final Object parse(JSONObject content) {
        // This is null when "list" is absent or is not an array; optJSONArray does not throw.
        JSONArray array = content.optJSONArray("list");
        ArrayList<ListItemBody> list = new ArrayList<>();
        ParseUtils.parseList(list, array, ListItemBody.class);
        return list;
    }

    @Override
    public final void deliverResult(Object data) {
        // Dispatches on the target's runtime type. A SymptomBodyFragment and an
        // EncyclopediaCommonFirstClassActivity each get showBodyList. For any other target the
        // parsed page is dropped with no error.
        if(getTarget() instanceof SymptomBodyFragment){
            ((SymptomBodyFragment) getTarget()).showBodyList((ArrayList<ListItemBody>) data);
        }else if(getTarget() instanceof EncyclopediaCommonFirstClassActivity){
            ((EncyclopediaCommonFirstClassActivity) getTarget()).showBodyList((ArrayList<ListItemBody>) data);
        }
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
