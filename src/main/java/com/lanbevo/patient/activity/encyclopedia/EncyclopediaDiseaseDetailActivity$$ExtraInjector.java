/*
 * Copies the optional id and name extras from source through the Dart Finder into the
 * disease-detail activity; an absent extra leaves its field unchanged.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart.Finder;

public class EncyclopediaDiseaseDetailActivity$$ExtraInjector {
  public static void inject(Finder finder, com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseDetailActivity target, Object source) {
    Object temp;

      temp = finder.getExtra(source, "id");
      if (temp != null) {
          target.id = (Long) temp;
      }
      temp = finder.getExtra(source, "name");
      if (temp != null) {
          target.name = (String) temp;
      }
  }
}
