/*
 * Saves and restores the article activity's title and id in a state Bundle, under keys built from
 * this class's full name, with the title stored under the key name.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaFirstAidActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaFirstAidActivity$$Icicle.";

  private EncyclopediaFirstAidActivity$$Icicle() {
    // This class is not publicly instantiable.
  }

  public static void saveInstanceState(EncyclopediaFirstAidActivity target, Bundle state) {
    state.putString(BASE_KEY + "name", target.title);
    state.putLong(BASE_KEY + "id", target.articleId);
  }

  public static void restoreInstanceState(EncyclopediaFirstAidActivity target, Bundle state) {
    // With a null bundle there is no saved state, so both fields keep their current values.
    if (state == null) {
      return;
    }
    target.title = state.getString(BASE_KEY + "name");
    target.articleId = state.getLong(BASE_KEY + "id");
  }
}
