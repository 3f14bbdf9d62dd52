/*
 * Copies the optional "name" and "id" extras into an EncyclopediaVaccineDetailActivity; an absent
 * key leaves that field unchanged.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaVaccineDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaVaccineDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "name");
    if (object != null) {
      target.name = (java.lang.String) object;
    }
    object = finder.getExtra(source, "id");
    if (object != null) {
      // Cast to Long, then unboxed into the long field.
      target.id = (java.lang.Long) object;
    }
  }
}
