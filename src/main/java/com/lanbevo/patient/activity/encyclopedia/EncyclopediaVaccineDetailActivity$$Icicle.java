/*
 * Saves and restores the name and id fields of EncyclopediaVaccineDetailActivity in a Bundle,
 * under keys prefixed with BASE_KEY. A null bundle leaves both fields as they are.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaVaccineDetailActivity$$Icicle {
  private EncyclopediaVaccineDetailActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaVaccineDetailActivity$$Icicle.";

  public static void saveInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaVaccineDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "name", target.name);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaVaccineDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.name = state.getString(BASE_KEY + "name");
    // A missing key gives 0 here, and null for name above.
    target.id = state.getLong(BASE_KEY + "id");
  }
}
