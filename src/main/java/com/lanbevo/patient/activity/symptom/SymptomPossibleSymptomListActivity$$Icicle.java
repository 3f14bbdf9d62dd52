/*
 * Saves and restores the activity's className and classId under keys prefixed with this class's
 * name, so they do not clash with other bundle entries. A null bundle leaves both fields as they
 * were; missing keys restore null and 0.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomPossibleSymptomListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomPossibleSymptomListActivity$$Icicle.";

  private SymptomPossibleSymptomListActivity$$Icicle() {
  }

  public static void saveInstanceState(SymptomPossibleSymptomListActivity target, Bundle state) {
    state.putString(BASE_KEY + "class_name", target.className);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(SymptomPossibleSymptomListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.className = state.getString(BASE_KEY + "class_name");
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
