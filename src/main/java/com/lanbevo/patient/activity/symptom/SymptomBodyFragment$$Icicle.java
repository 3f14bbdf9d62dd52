/*
 * Copies the fragment's type field into a Bundle under a key prefixed with this class's full name,
 * and reads it back later. Restore does nothing when the bundle is null.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomBodyFragment$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomBodyFragment$$Icicle.";

  private SymptomBodyFragment$$Icicle() {
  }

  public static void saveInstanceState(com.lanbevo.patient.activity.symptom.SymptomBodyFragment object, Bundle bundle) {
    bundle.putInt(BASE_KEY + "type", object.type);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.symptom.SymptomBodyFragment object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    object.type = bundle.getInt(BASE_KEY + "type");
  }
}
