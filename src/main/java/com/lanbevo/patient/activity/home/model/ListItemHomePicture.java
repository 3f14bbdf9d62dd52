/*
 * Carries one home picture's resource id, image URL, title and id. It is built from JSON, left
 * empty, or given a resource id and title.
 */
package com.lanbevo.patient.activity.home.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHomePicture {
    public int resId;
    public String imgUrl;
    public String title;
    public String id;

    public ListItemHomePicture(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }

    public ListItemHomePicture() {

    }

    /**
     * imgUrl and id stay null here.
     */
    public ListItemHomePicture(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }
}
