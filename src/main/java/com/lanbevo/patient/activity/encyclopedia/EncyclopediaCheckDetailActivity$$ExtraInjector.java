/*
 * Copies the "id" and "name" extras found in source into the activity's fields and skips any that
 * are absent. An id stored as anything but a Long throws ClassCastException.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaCheckDetailActivity$$ExtraInjector {
    public static void inject( Dart.Finder finder,  EncyclopediaCheckDetailActivity target,  Object source) {

        Object object;
        if ((object = finder.getExtra(source, "id")) != null) {
            target.id = ((Long) object).longValue();
        }

        if ((object = finder.getExtra(source, "name")) != null) {
            target.name = ((String) object);
        }
    }
}
