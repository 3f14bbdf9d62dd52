package com.lanbevo.patient.net;

import com.lanbevo.patient.utils.ParseUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class RequestPagerBuilder$ListParse implements RequestPagerBuilder.RequestPagerParse {
    private String key;
    private Class type;

    public RequestPagerBuilder$ListParse(String key, Class type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public final ArrayList parseList(JSONObject response) {
        // A missing or non-array key gives a null array to parseList. The null first argument
        // means no existing list is passed in.
        return ParseUtils.parseList((ArrayList)null, response.optJSONArray(this.key), this.type);
    }
}
