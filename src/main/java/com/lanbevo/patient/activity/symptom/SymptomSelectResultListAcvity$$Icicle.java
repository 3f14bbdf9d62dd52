/*
 * Saves and restores the activity's dataList through a Bundle under a key prefixed with this class
 * name, so the chosen symptom list survives the activity being recreated.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomSelectResultListAcvity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomSelectResultListAcvity$$Icicle.";

  private SymptomSelectResultListAcvity$$Icicle() {
  }

  public static void saveInstanceState(SymptomSelectResultListAcvity target, Bundle state) {
    state.putParcelableArrayList(BASE_KEY + "datas", target.dataList);
  }

  public static void restoreInstanceState(SymptomSelectResultListAcvity target, Bundle state) {
    // A null bundle means nothing was saved, so dataList is left as it is.
    if (state == null) {
      return;
    }
    target.dataList = state.getParcelableArrayList(BASE_KEY + "datas");
  }
}
