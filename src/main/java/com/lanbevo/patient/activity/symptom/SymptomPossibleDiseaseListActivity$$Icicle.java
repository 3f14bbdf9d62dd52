/*
 * Saves the activity's symptom id string and question-option id string to a Bundle, under keys
 * prefixed with this class's full name, and reads both back. Restore does nothing for a null
 * bundle. A missing key yields null.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomPossibleDiseaseListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomPossibleDiseaseListActivity$$Icicle.";

  private SymptomPossibleDiseaseListActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanbevo.patient.activity.symptom.SymptomPossibleDiseaseListActivity object, Bundle bundle) {
    bundle.putString(BASE_KEY + "question_option_id_list", object.questionOptionIdList);
    bundle.putString(BASE_KEY + "symptom_id_list", object.symptomIdList);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.symptom.SymptomPossibleDiseaseListActivity object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    object.questionOptionIdList = bundle.getString(BASE_KEY + "question_option_id_list");
    object.symptomIdList = bundle.getString(BASE_KEY + "symptom_id_list");
  }
}
