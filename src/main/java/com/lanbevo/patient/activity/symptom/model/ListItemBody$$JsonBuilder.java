/*
 * Copies the "id" and "name" entries of a JSON object into a ListItemBody.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemBody$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemBody target, JSONObject source) {
        Object value = null;
        value = finder.find(source, "id");
        // When the finder returns null, the assignment is skipped and the field keeps its current
        // value, for example 0 for a new id.
        if (null != value) {
            target.id = Utils.toLong(value);
        }
        value = finder.find(source, "name");
        if (null != value) {
            target.name = Utils.toStringValue(value);
        }

    }

}
