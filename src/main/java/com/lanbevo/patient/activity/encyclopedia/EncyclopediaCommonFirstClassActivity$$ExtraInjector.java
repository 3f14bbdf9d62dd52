/*
 * Copies the launch extras month, day, type, title, id and year into the matching activity fields
 * by key. An absent optional extra leaves its field unchanged, while an absent type stops
 * injection with an IllegalStateException.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaCommonFirstClassActivity$$ExtraInjector {

    public static void inject(Dart.Finder finder, EncyclopediaCommonFirstClassActivity target, Object source) {
        Object object;

        object = finder.getExtra(source, "month");
        if (object != null) {
            target.month = (Integer) object;
        }

        object = finder.getExtra(source, "day");
        if (object != null) {
            target.day = (Integer) object;
        }

        // Type is the only required key because every later switch depends on it. Fields injected
        // before it are already set when it throws.
        object = finder.getExtra(source, "type");
        if (object != null) {
            target.type = (Integer) object;
        } else {
            throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
        }

        object = finder.getExtra(source, "title");
        if (object != null) {
            target.title = (String) object;
        }

        object = finder.getExtra(source, "id");
        if (object != null) {
            target.id = (Long) object;
        }

        object = finder.getExtra(source, "year");
        if (object != null) {
            target.year = (Integer) object;
        }
    }
}
