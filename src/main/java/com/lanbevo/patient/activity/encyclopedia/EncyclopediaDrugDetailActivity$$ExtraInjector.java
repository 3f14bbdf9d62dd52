/*
 * Copies the name and id extras from the source onto the drug detail activity, and leaves each
 * field unchanged when its extra is absent.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaDrugDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaDrugDetailActivity target, Object source) {
    Object obj;

    obj = finder.getExtra(source, "name");
    if (obj != null) {
      target.drugName = (java.lang.String) obj;
    }

    obj = finder.getExtra(source, "id");
    if (obj != null) {
      target.drugId = (Long) obj;
    }

  }
}
