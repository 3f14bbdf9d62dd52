/*
 * Loads the home grid functions from the "Z013001" API with dynamic_func "01". parse caches the
 * raw "functions" array, and also any non-blank "function_style", through FunctionUtils. It then
 * turns each array element into a ListItemFunction. deliverResult hands that list to the
 * AppContext singleton as the selected items. Only one page is loaded, and cancelRequest, onStart
 * and onMessage do nothing.
 */
package com.lanbevo.patient.activity.home.task;

import android.content.Context;
import android.os.Message;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestCallBackAdapter;
import com.lanbevo.patient.utils.FunctionUtils;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppContextHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载首页九宫格数据。
 *
 */
public class HomeItemTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppContextHttpPageRequest request;

    @Override
    public final Object parse(JSONObject result) {
        JSONArray array = result.optJSONArray("functions");
        // The array is stored as JSON text before any ListItemFunction is built from it.
        FunctionUtils.saveFunctions(array.toString());
        // optString returns "" for a missing key, so a missing or whitespace-only style skips
        // saveStyle and nothing is overwritten.
        if (result.optString("function_style").trim().length() > 0) {
            FunctionUtils.saveStyle(result.optString("function_style"));
        }
        ArrayList<ListItemFunction> items = new ArrayList<ListItemFunction>();
        // ParseUtils fills items from the array, using ListItemFunction as the element type.
        ParseUtils.parseList(items, array, ListItemFunction.class);

        return items;
    }

    @Override
    public final void deliverResult(Object result) {
        // The cast relies on parse having returned an ArrayList of ListItemFunction.
        AppContext.getInstance().setSelectedItems((ArrayList<ListItemFunction>) result);
    }

    public HomeItemTask(Context context, Object target) {
        super(target);
        request = new AppContextHttpPageRequest(context, this);
        request.setApiName("Z013001");
        // Every request built here carries dynamic_func "01" along with the API name.
        request.putParam("dynamic_func", "01");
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
        // The grid arrives in one response, so no further page is requested.
        return false;
    }
}
