/*
 * Reads "name", "id" and "is_hurry" from a JSON object into a ListItemPossibleDiesease, converting
 * id to a long and the others to strings.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemPossibleDiesease$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemPossibleDiesease target, JSONObject source) {
        Object value = null;
        value = finder.find(source, "name");
        // When the finder returns null for a key, that field is left unchanged, so a new target
        // keeps name and isHurry null and id 0.
        if (null != value) {
            target.name = Utils.toStringValue(value);
        }
        value = finder.find(source, "id");
        if (null != value) {
            target.id = Utils.toLong(value);
        }
        value = finder.find(source, "is_hurry");
        if (null != value) {
            target.isHurry = Utils.toStringValue(value);
        }

    }

}
