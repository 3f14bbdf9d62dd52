/*
 * Copies the id and name extras from the source onto the article activity's articleId and title,
 * and skips any extra that is absent.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaFirstAidActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaFirstAidActivity target, Object source) {
    Object obj;

    obj = finder.getExtra(source, "id");
    if (obj != null) {
      target.articleId = (Long) obj;
    }

    obj = finder.getExtra(source, "name");
    if (obj != null) {
      target.title = (java.lang.String) obj;
    }

  }
}
