/*
 * Writes the six launch values of the activity into a Bundle and reads them back when the activity
 * is recreated, so the screen keeps its category, title and ids.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaCommonFirstClassActivity$$Icicle {
    /**
     * Prefixing each key with the full class name keeps these entries apart from other keys in the
     * same Bundle.
     */
    private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonFirstClassActivity$$Icicle.";

    private EncyclopediaCommonFirstClassActivity$$Icicle() { }

    public static void saveInstanceState(EncyclopediaCommonFirstClassActivity target, Bundle state) {
        state.putInt(BASE_KEY + "month", target.month);
        state.putInt(BASE_KEY + "day", target.day);
        state.putInt(BASE_KEY + "type", target.type);
        state.putString(BASE_KEY + "title", target.title);
        state.putLong(BASE_KEY + "id", target.id);
        state.putInt(BASE_KEY + "year", target.year);
    }

    public static void restoreInstanceState(EncyclopediaCommonFirstClassActivity target, Bundle state) {
        // A null Bundle means a fresh start, so the injected values stay. Any key missing from a
        // non-null Bundle reads back as 0 or null.
        if (state == null) {
            return;
        }
        target.month = state.getInt(BASE_KEY + "month");
        target.day = state.getInt(BASE_KEY + "day");
        target.type = state.getInt(BASE_KEY + "type");
        target.title = state.getString(BASE_KEY + "title");
        target.id = state.getLong(BASE_KEY + "id");
        target.year = state.getInt(BASE_KEY + "year");
    }
}
