/*
 * Writes the list activity's year, month and day into a Bundle and reads them back, each key under
 * one class-specific prefix.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaVaccineListActivity$$Icicle {
    private EncyclopediaVaccineListActivity$$Icicle() {
    }

    private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaVaccineListActivity$$Icicle.";

    public static void saveInstanceState(EncyclopediaVaccineListActivity target, Bundle outState) {
        outState.putInt(BASE_KEY + "year", target.year);
        outState.putInt(BASE_KEY + "month", target.month);
        outState.putInt(BASE_KEY + "day", target.day);
    }

    public static void restoreInstanceState(EncyclopediaVaccineListActivity target, Bundle savedInstanceState) {
        // A null bundle means nothing was saved, so the fields keep their current values.
        if (savedInstanceState == null) {
            return;
        }
        // getInt yields 0 for any key that is absent from the bundle.
        target.year = savedInstanceState.getInt(BASE_KEY + "year");
        target.month = savedInstanceState.getInt(BASE_KEY + "month");
        target.day = savedInstanceState.getInt(BASE_KEY + "day");
    }
}
