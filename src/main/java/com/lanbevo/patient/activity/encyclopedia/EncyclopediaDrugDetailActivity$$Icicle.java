/*
 * Saves and restores the drug detail activity's name and id in a state Bundle, under keys prefixed
 * with this class's full name.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaDrugDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaDrugDetailActivity$$Icicle.";

  private EncyclopediaDrugDetailActivity$$Icicle() {
    // This class is not publicly instantiable.
  }

  public static void saveInstanceState(EncyclopediaDrugDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "name", target.drugName);
    state.putLong(BASE_KEY + "id", target.drugId);
  }

  public static void restoreInstanceState(EncyclopediaDrugDetailActivity target, Bundle state) {
    // With a null bundle there is no saved state, so both fields keep their current values.
    if (state == null) {
      return;
    }
    target.drugName = state.getString(BASE_KEY + "name");
    target.drugId = state.getLong(BASE_KEY + "id");
  }
}
