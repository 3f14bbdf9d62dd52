/*
 * Reads "faculty_id" and "faculty_name" from a JSON object into a ListItemPossibleDiseaseFaculty,
 * as a long and a string.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemPossibleDiseaseFaculty$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemPossibleDiseaseFaculty target, JSONObject source) {
        Object value = null;
        value = finder.find(source, "faculty_id");
        // A null lookup skips that field, and checked is never touched here.
        if (null != value) {
            target.facultyId = Utils.toLong(value);
        }
        value = finder.find(source, "faculty_name");
        if (null != value) {
            target.facultyName = Utils.toStringValue(value);
        }

    }

}
