/*
 * Saves and restores the question fragment's total count and its current ListItemQuestion, the
 * question as a Parcelable, under keys prefixed with this class's name; with a null bundle both
 * fields stay as they are.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

public final class SymptomQuestionFragment$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomQuestionFragment$$Icicle.";

  private SymptomQuestionFragment$$Icicle() {
  }

  public static void saveInstanceState(SymptomQuestionFragment target, Bundle state) {
    state.putInt(BASE_KEY + "count", target.count);
    state.putParcelable(BASE_KEY + "listItemQuestion", target.question);
  }

  public static void restoreInstanceState(SymptomQuestionFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.count = state.getInt(BASE_KEY + "count");
    target.question = state.getParcelable(BASE_KEY + "listItemQuestion");
  }
}
