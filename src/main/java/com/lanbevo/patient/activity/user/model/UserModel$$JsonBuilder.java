/*
 * Copies fields of a JSONObject into a UserModel. Each JSON key is looked up through the given
 * finder and, when found, turned into a string with Utils.toStringValue. A key the finder returns
 * null for leaves the field as it was, so on a new model that field stays null. The lookups are
 * independent, so their order does not matter.
 */
package com.lanbevo.patient.activity.user.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class UserModel$$JsonBuilder {

    public static void inject(JsonInject.Finder finder, UserModel userModel, JSONObject source) {
        Object result = null;

        // The key treate_card fills treatCard; the two spellings differ, so renaming either side
        // breaks this mapping.
        result = finder.find(source, "treate_card");
        if (result != null) {
            userModel.treatCard = Utils.toStringValue(result);
        }

        result = finder.find(source, "sex");
        if (result != null) {
            userModel.sex = Utils.toStringValue(result);
        }

        result = finder.find(source, "user_id");
        if (result != null) {
            userModel.userId = Utils.toStringValue(result);
        }

        result = finder.find(source, "address");
        if (result != null) {
            userModel.address = Utils.toStringValue(result);
        }

        // Keys are snake_case, such as open_id for openId. The pushAccount and sessionId fields have no
        // key here, so they are never filled.
        result = finder.find(source, "open_id");
        if (result != null) {
            userModel.openId = Utils.toStringValue(result);
        }

        result = finder.find(source, "id_card");
        if (result != null) {
            userModel.idCard = Utils.toStringValue(result);
        }

        result = finder.find(source, "name");
        if (result != null) {
            userModel.name = Utils.toStringValue(result);
        }
    }
}
