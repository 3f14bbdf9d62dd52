/*
 * Copies "id", "have_question" and "symptom" from a JSON object into a
 * ListItemPossibleSymptomModel; items is not read here.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemPossibleSymptomModel$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemPossibleSymptomModel target,
            JSONObject source) {
        Object value = null;
        value = finder.find(source, "id");
        if (null != value) {
            target.id = Utils.toLong(value);
        }
        value = finder.find(source, "have_question");
        // have_question is kept as text, and hasQuestion compares it with "0", so a JSON value for
        // "no question" must convert to exactly "0" for that check to hold.
        if (null != value) {
            target.haveQuestion = Utils.toStringValue(value);
        }
        value = finder.find(source, "symptom");
        if (null != value) {
            target.symptom = Utils.toStringValue(value);
        }

    }

}
