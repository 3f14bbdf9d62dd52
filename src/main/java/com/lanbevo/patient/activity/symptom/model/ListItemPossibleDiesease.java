/*
 * Holds a name, a long id and an isHurry string, and hands the constructor's JSON to JsonInject to
 * fill them.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemPossibleDiesease {
    
    public String name;
    public long id;
    public String isHurry;
    
    public ListItemPossibleDiesease(JSONObject json) {
        JsonInject.inject(this, json);
    }

}
