package com.lanbevo.patient.base.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemIdName {

    public long id;
    public String name;

    /**
     * Fields absent from the JSON keep their defaults: id 0 and name null.
     */
    public ListItemIdName(JSONObject json) {
        JsonInject.inject(this, json);
    }

    public ListItemIdName() {
    }
}
