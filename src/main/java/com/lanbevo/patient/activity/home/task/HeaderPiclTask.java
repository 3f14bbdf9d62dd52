/*
 * Requests the header picture list from the "LB001" API and stores it. The constructor builds the
 * request with client_type "0", and withHospitalCode can add hospital_code before loadPage sends
 * it. parse takes the "list" array from a response, and deliverResult receives that array.
 * deliverResult saves the array as JSON text through HomePictureUtils and then posts a
 * HeaderSuccessEvent on the bus.
 */
package com.lanbevo.patient.activity.home.task;

import android.content.Context;
import android.os.Message;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events.HeaderSuccessEvent;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.HomePictureUtils;
import com.pelvofen.httpclient.adapter.AppContextHttpPageRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载顶部标题图片。
 *
 */
public class HeaderPiclTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppContextHttpPageRequest request;

    @Override
    public final Object parse(JSONObject result) {
        return result.optJSONArray("list");
    }

    @Override
    public final void deliverResult(Object result) {
        JSONArray imageJsonArray = (JSONArray) result;
        // target is the object given to the constructor and must be a Context for this cast to
        // succeed.
        HomePictureUtils.saveTopPicture((Context) target, imageJsonArray.toString());
        // The event is posted only after the save, so handlers see the new pictures.
        BusProvider.getBus().post(new HeaderSuccessEvent());
    }

    public HeaderPiclTask(Context context, Object target) {
        super(target);
        request = new AppContextHttpPageRequest(context, this);
        request.setApiName("LB001");
        // Every header request carries client_type "0".
        request.putParam("client_type", "0");
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onMessage(Message message) {
    }

    @Override
    public final int getDefaultType() {
        return 0;
    }

    @Override
    public final void loadPage() {
        request.request();
    }

    @Override
    public final void cancelRequest() {
    }

    @Override
    public final boolean hasMore() {
        // The picture list is loaded in a single page, so there is never a next page.
        return false;
    }

    /**
     * Returns this so it can be chained after the constructor. Call it before loadPage so the
     * parameter is sent with the request.
     */
    public final HeaderPiclTask withHospitalCode(String hospitalCode) {
        request.putParam("hospital_code", hospitalCode);
        return this;
    }
}
