/*
 * Copies intent extras into an EncyclopediaSearchActivity, using Dart's Finder to read each key
 * from the given source. "title" is optional and stays unchanged when absent. "type" and "keyword"
 * are required and throw IllegalStateException if missing.
 */
package com.lanbevo.patient.activity.encyclopedia;

import com.f2prateek.dart.Dart;

public class EncyclopediaSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EncyclopediaSearchActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "title");
    if (object != null) {
      target.title = (java.lang.String) object;
    }
    object = finder.getExtra(source, "type");
    if (object == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // Cast to Integer, then unboxed into the int field.
    target.type = (java.lang.Integer) object;
    object = finder.getExtra(source, "keyword");
    if (object == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'keyword' for field 'keyword' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.keyword = (java.lang.String) object;
  }
}
