/*
 * Saves the title, type and keyword fields of EncyclopediaSearchActivity into a Bundle and
 * restores them from one, under keys prefixed with BASE_KEY so they stay apart from the bundle's
 * other entries. restoreInstanceState does nothing for a null bundle, leaving the fields as they
 * were.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaSearchActivity$$Icicle {
  private EncyclopediaSearchActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaSearchActivity$$Icicle.";

  public static void saveInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaSearchActivity target, Bundle state) {
    state.putString(BASE_KEY + "title", target.title);
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaSearchActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.title = state.getString(BASE_KEY + "title");
    // A bundle lacking this key yields 0, which the search activity treats as its first section.
    target.type = state.getInt(BASE_KEY + "type");
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
