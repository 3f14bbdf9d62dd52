/*
 * Copies the relation_id, type, id and name extras found in source through the Dart Finder into
 * the matching fields of the second-class activity.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart.Finder;

public class EncyclopediaCommonSecondClassActivity$$ExtraInjector {
  public static void inject(Finder finder, com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonSecondClassActivity target, Object source) {
    Object temp;

      // An absent optional extra leaves its field unchanged, but a missing type throws
      // IllegalStateException before id and name are read.
      temp = finder.getExtra(source, "relation_id");
      if (temp != null) {
          target.relationId = (Long) temp;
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
      temp = finder.getExtra(source, "name");
      if (temp != null) {
          target.name = (String) temp;
      }
  }
}
