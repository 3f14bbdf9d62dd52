/*
 * Copies the required month, day and year extras from a Dart finder's source into the matching int
 * fields of an EncyclopediaVaccineListActivity, and throws IllegalStateException for the first key
 * that is missing.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaVaccineListActivity$$ExtraInjector {

    public static void inject(Dart.Finder finder, EncyclopediaVaccineListActivity target, Object source) {
        Object temp;
        temp = finder.getExtra(source, "month");
        if (temp != null) {
            // A null from getExtra marks the key as absent. Otherwise the value is cast to Integer
            // and unboxed into the int field, so an extra of another type throws
            // ClassCastException.
            target.month = (Integer) temp;
        } else {
            throw new IllegalStateException("Required extra with key 'month' for field 'month' was not found. If this extra is optional add '@Optional' annotation.");
        }
        temp = finder.getExtra(source, "day");
        if (temp != null) {
            target.day = (Integer) temp;
        } else {
            throw new IllegalStateException("Required extra with key 'day' for field 'day' was not found. If this extra is optional add '@Optional' annotation.");
        }
        temp = finder.getExtra(source, "year");
        if (temp != null) {
            target.year = (Integer) temp;
        } else {
            throw new IllegalStateException("Required extra with key 'year' for field 'year' was not found. If this extra is optional add '@Optional' annotation.");
        }
    }

}
