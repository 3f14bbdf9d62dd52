package com.lanbevo.patient.net;

import android.text.TextUtils;

import com.lanbevo.patient.utils.ParseUtils;

import org.json.JSONObject;

/**
 * An empty or null key parses the whole response; otherwise it parses only the nested object under
 * that key.
 */
class RequestBuilder$ObjectParse implements RequestBuilder.RequestParse {
    private String key;
    private Class type;

    public RequestBuilder$ObjectParse(String key, Class type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public final Object parse(JSONObject response) {
        if(TextUtils.isEmpty(this.key))
            return ParseUtils.parseObject(response, this.type);
        else
            return ParseUtils.parseObject(response.optJSONObject(this.key), this.type);
    }
}
