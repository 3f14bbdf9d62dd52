/*
 * Fluent builder for one non-paged HTTP request. setApi and addParam fill an AppHttpRequest, a
 * RequestParse turns the JSON response into an object, and deliverResult passes that object to the
 * target. The builder is itself the request's callback, so loading and message events reach the
 * target through RequestCallBackAdapter. Configure the builder first, then call loadPage to send.
 */
package com.lanbevo.patient.net;

import android.app.Activity;
import android.text.TextUtils;

import com.lanbevo.patient.ui.OnLoadingDialogListener;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

public class RequestBuilder extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpRequest request;

    private RequestParse parser;
    private boolean emptyAsDefault = false;

    public RequestBuilder(Activity context) {
        this(context, context);
    }

    /**
     * This constructor is private; the public one passes the activity as both the context and the
     * target.
     */
    private RequestBuilder(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest(activity, this);
    }

    public final RequestBuilder setApi(String api) {
        if (api == null) {
            throw new NullPointerException("api");
        }
        request.setApiName(api);
        return this;
    }

    public final RequestBuilder addParam(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        request.addParam(key, value);
        return this;
    }

    public final RequestBuilder setParse(RequestParse parse) {
        this.parser = parse;
        return this;
    }

    public final RequestBuilder setObjectParse(String key,
                                               @SuppressWarnings("rawtypes") Class type) {
        // Replaces any parser set through setParse, because whichever setter is called last wins.
        this.parser = new ObjectParse(key, type);
        return this;
    }

    private int type = 0;

    public final RequestBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * This field has no setter, so getDefaultType, and through the base class getResultType,
     * report -1.
     */
    private int defaultType = -1;

    /**
     * The target must implement OnLoadingDialogListener, or this cast throws ClassCastException.
     */
    @Override
    public final void deliverResult(Object result) {
        ((OnLoadingDialogListener) target).onDataLoaded(result);
    }

    @Override
    public final Object parse(JSONObject response) {
        // With no parser the result is null, or the empty string after setEmptyAsDefault; with a
        // parser, its output is returned unchanged.
        return parser == null ? (emptyAsDefault ? "" : null) : parser
                .parse(response);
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
        // A single request has no further pages, so this is fixed at false.
        return false;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final int getDefaultType() {
        return defaultType;
    }

    public final RequestBuilder setEmptyAsDefault() {
        this.emptyAsDefault = true;
        return this;
    }

    public interface RequestParse {
        Object parse(JSONObject response);
    }

    static class ObjectParse implements RequestBuilder.RequestParse {
        private String key;
        private Class type;

        public ObjectParse(String key, Class type) {
            this.key = key;
            this.type = type;
        }

        @Override
        public final Object parse(JSONObject response) {
            // A null or empty key parses the whole response; otherwise it parses the object under
            // that key, which optJSONObject returns as null when the key is absent.
            if(TextUtils.isEmpty(this.key))
                return ParseUtils.parseObject(response, this.type);
            else
                return ParseUtils.parseObject(response.optJSONObject(this.key), this.type);
        }
    }
}
