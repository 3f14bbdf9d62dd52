/*
 * Saves and restores the activity's id and name in a Bundle, under keys prefixed with BASE_KEY. A
 * null Bundle, as on a first launch, leaves both fields untouched. In a non-null Bundle, a missing
 * id key reads back as 0 and a missing name as null.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaCheckDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaCheckDetailActivity$$Icicle.";

  private EncyclopediaCheckDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(EncyclopediaCheckDetailActivity target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(EncyclopediaCheckDetailActivity target, Bundle state) {
    if (state != null) {
      target.id = state.getLong(BASE_KEY + "id");
      target.name = state.getString(BASE_KEY + "name");
    }
  }
}
