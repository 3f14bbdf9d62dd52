/*
 * Copies the name, type and id extras from source through the Dart Finder into the third-class
 * activity. A missing type throws IllegalStateException, while a missing name or id leaves that
 * field unchanged.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart.Finder;

public class EncyclopediaCommonThirdClassActivity$$ExtraInjector {
  public static void inject(Finder finder, com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonThirdClassActivity target, Object source) {
    Object temp;

      temp = finder.getExtra(source, "name");
      if (temp != null) {
          target.name = (String) temp;
      }
      temp = finder.getExtra(source, "type");
      if (temp == null) {
          throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
      }
      target.type = (Integer) temp;
      temp = finder.getExtra(source, "id");
      if (temp != null) {
          target.id = (Long) temp;
      }
  }
}
