/*
 * Fluent builder for paged list requests on top of AppHttpPageRequest: callers set the API, the
 * parameters and a list parser, then call loadPage for each page. The builder is the request's
 * callback, so each response goes through parse and the resulting ArrayList is passed to the
 * target's onDataLoaded. hasMore and cancelRequest forward to the page request.
 */
package com.lanbevo.patient.net;

import android.app.Activity;

import com.lanbevo.patient.ui.OnLoadingDialogListener;
import com.lanbevo.patient.utils.ParseUtils;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class RequestPagerBuilder extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpPageRequest pageRequest;
    private RequestPagerParse parser;

    public RequestPagerBuilder(Activity context) {
        this(context, context);
    }

    public RequestPagerBuilder(Activity activity, Object target) {
        super(activity, target);
        pageRequest = new AppHttpPageRequest(activity, this);
    }

    public final RequestPagerBuilder setApi(String api) {
        if (api == null) {
            throw new NullPointerException("api");
        }
        pageRequest.setApiName(api);
        return this;
    }

    public final RequestPagerBuilder addParam(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        pageRequest.addParam(key, value);
        return this;
    }

    public final RequestPagerBuilder setParse(RequestPagerParse parse) {
        this.parser = parse;
        return this;
    }

    public final RequestPagerBuilder setListParse(String key,
                                                  @SuppressWarnings("rawtypes") Class type) {
        // Unlike RequestBuilder, a null key is rejected here because ListParse reads an array
        // under that key.
        if (key == null) {
            throw new NullPointerException("key");
        }
        this.parser = new ListParse(key, type);
        return this;
    }

    private boolean refresh = false;

    /**
     * This flag is only ever set, never cleared, so once it is set every later loadPage asks for
     * the first page.
     */
    public final RequestPagerBuilder setRefresh() {
        this.refresh = true;
        return this;
    }

    /**
     * This field has no setter, so getType returns 0.
     */
    private int type = 0;

    @Override
    public final Object parse(JSONObject response) {
        // Unlike RequestBuilder, a missing parser fails here with NullPointerException rather than
        // yielding null.
        if (parser == null) {
            throw new NullPointerException("parse");
        }
        return parser.parseList(response);
    }

    private int defaultType = -1;

    /**
     * The cast is unchecked, so the target must implement OnLoadingDialogListener and the parser
     * must return an ArrayList.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void deliverResult(Object result) {
        ((OnLoadingDialogListener) target).onDataLoaded((ArrayList<Object>) result);
    }

    @Override
    public final void loadPage() {
        // Refresh mode restarts at the first page; otherwise the page request advances from its
        // own page position.
        if (this.refresh) {
            pageRequest.firstPage();
        } else {
            pageRequest.nextPage();
        }
    }

    @Override
    public final void cancelRequest() {
        pageRequest.cancel();
    }

    @Override
    public final boolean hasMore() {
        return pageRequest.hasMore();
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final int getDefaultType() {
        return defaultType;
    }

    public interface RequestPagerParse {
        ArrayList parseList(JSONObject response);
    }

    static class ListParse implements RequestPagerBuilder.RequestPagerParse {
        private String key;
        private Class type;

        public ListParse(String key, Class type) {
            this.key = key;
            this.type = type;
        }

        @Override
        public final ArrayList parseList(JSONObject response) {
            // optJSONArray gives null when the key is missing or does not hold an array, and that
            // null is passed to ParseUtils.parseList as it is.
            return ParseUtils.parseList(null, response.optJSONArray(this.key), this.type);
        }
    }
}
