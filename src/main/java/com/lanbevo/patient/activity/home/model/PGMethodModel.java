/*
 * Describes one plugin call: the plugin, the method, a callback and a params object.
 */
package com.lanbevo.patient.activity.home.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class PGMethodModel {
    /**
     * 插件名字
     */
    public String plugin;
    public String callback;
    /**
     * 插件方法
     */
    public String method;
    /**
     * 插件方法的参数
     */
    public JSONObject params;

    public PGMethodModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
        // params is read after injection and replaced by an empty JSONObject when it is missing or
        // not an object, so params is never null after construction.
        params = jsonObject.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
    }
}
