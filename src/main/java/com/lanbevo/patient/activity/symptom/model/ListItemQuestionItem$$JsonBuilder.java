/*
 * Copies "id", "content" and "seq" from a JSON object into a ListItemQuestionItem, with seq
 * converted to an int.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemQuestionItem$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemQuestionItem target, JSONObject source) {
        Object value = null;
        value = finder.find(source, "id");
        // A null lookup leaves a field as it is; selected is not read from JSON and keeps its
        // default of false.
        if (null != value) {
            target.id = Utils.toLong(value);
        }
        value = finder.find(source, "content");
        if (null != value) {
            target.content = Utils.toStringValue(value);
        }
        value = finder.find(source, "seq");
        if (null != value) {
            target.seq = Utils.toInteger(value);
        }

    }

}
