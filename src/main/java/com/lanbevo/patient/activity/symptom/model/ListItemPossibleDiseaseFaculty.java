/*
 * A faculty entry read from JSON, with a checked flag that the JSON does not supply.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemPossibleDiseaseFaculty {

    public Boolean checked;
    public long facultyId;
    public String facultyName;

    public ListItemPossibleDiseaseFaculty(JSONObject json) {
        JsonInject.inject(this, json);
        // This runs after injection, so checked is false rather than a null Boolean.
        checked = false;
    }
}
