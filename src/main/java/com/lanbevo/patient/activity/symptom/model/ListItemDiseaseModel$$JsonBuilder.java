/*
 * Fills a ListItemDiseaseModel from a JSON object, reading "is_hurry", "id", "key", "name" and
 * "class_path" in that order into the matching fields.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemDiseaseModel$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemDiseaseModel target, JSONObject source) {
        Object value = null;
        value = finder.find(source, "is_hurry");
        // Every key follows the same rule: when the finder returns null, the field is left as it
        // was and is not overwritten.
        if (null != value) {
            // "is_hurry" is kept as text through Utils.toStringValue, not as a boolean.
            target.isHurry = Utils.toStringValue(value);
        }
        value = finder.find(source, "id");
        if (null != value) {
            target.id = Utils.toLong(value);
        }
        value = finder.find(source, "key");
        if (null != value) {
            target.key = Utils.toStringValue(value);
        }
        value = finder.find(source, "name");
        if (null != value) {
            target.name = Utils.toStringValue(value);
        }
        value = finder.find(source, "class_path");
        if (null != value) {
            target.classPath = Utils.toStringValue(value);
        }

    }

}
