/*
 * Copies the keys name, position, id, photo and especial_skill from a JSON object into a
 * ListItemDoctor. The id key goes to doctorId as a long, and especial_skill goes to specialSkill.
 * A key the finder does not return leaves its field unchanged, so on a fresh object doctorId stays
 * 0 and the strings stay null.
 */
package com.lanbevo.patient.activity.doctor.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemDoctor$$JsonBuilder {
    public static void inject( JsonInject.Finder finder,  ListItemDoctor target,  JSONObject source) {
        Object object;
        if((object = finder.find(source, "name")) != null) {
            target.name = Utils.toStringValue(object);
        }

        if((object = finder.find(source, "position")) != null) {
            target.position = Utils.toStringValue(object);
        }

        if((object = finder.find(source, "id")) != null) {
            target.doctorId = Utils.toLong(object);
        }

        if((object = finder.find(source, "photo")) != null) {
            target.photo = Utils.toStringValue(object);
        }

        if((object = finder.find(source, "especial_skill")) != null) {
            target.specialSkill = Utils.toStringValue(object);
        }

    }
}
