/*
 * Copies the fragment's humanBodyId into a Bundle under a key prefixed with this class's name and
 * reads it back; a null bundle leaves the field unchanged, and a missing key restores 0.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomPossibleSymptomFragment$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomPossibleSymptomFragment$$Icicle.";

  private SymptomPossibleSymptomFragment$$Icicle() {
  }

  public static void saveInstanceState(SymptomPossibleSymptomFragment target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.humanBodyId);
  }

  public static void restoreInstanceState(SymptomPossibleSymptomFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.humanBodyId = state.getLong(BASE_KEY + "id");
  }
}
