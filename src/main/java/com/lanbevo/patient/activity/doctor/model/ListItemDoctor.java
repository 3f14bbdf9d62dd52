/*
 * Holds one doctor row's fields, which JsonInject.inject fills from the given JSON object at
 * construction.
 */
package com.lanbevo.patient.activity.doctor.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemDoctor {
    public long doctorId;
    public String photo;
    public String name;
    public String position;
    public String specialSkill;

    public ListItemDoctor(JSONObject json) {
        JsonInject.inject(this, json);
    }

}
