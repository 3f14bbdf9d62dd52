/*
 * Saves and restores the activity's tabIndex in a Bundle, under a key built from this class's full
 * name plus "type". Restore leaves tabIndex unchanged when the bundle is null.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomCheckActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomCheckActivity$$Icicle.";

  private SymptomCheckActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanbevo.patient.activity.symptom.SymptomCheckActivity object, Bundle bundle) {
    bundle.putInt(BASE_KEY + "type", object.tabIndex);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.symptom.SymptomCheckActivity object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    object.tabIndex = bundle.getInt(BASE_KEY + "type");
  }
}
