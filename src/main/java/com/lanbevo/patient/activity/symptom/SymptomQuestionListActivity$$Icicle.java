/*
 * Stores the question-list activity's class id, class name and selected-answer list in a Bundle
 * under keys prefixed with this class's name. selectedIds is written as a Serializable and read
 * back with a cast to ArrayList; a missing key restores null, which the activity's check handler
 * replaces with a new list on the next check event.
 */
package com.lanbevo.patient.activity.symptom;

import android.os.Bundle;

/**
 * Saves and restores classId, className and selectedIds.
 */
public final class SymptomQuestionListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.symptom.SymptomQuestionListActivity$$Icicle.";

  private SymptomQuestionListActivity$$Icicle() {
  }

  public static void saveInstanceState(SymptomQuestionListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
    state.putSerializable(BASE_KEY + "selected_ids", target.selectedIds);
  }

  public static void restoreInstanceState(SymptomQuestionListActivity target, Bundle state) {
    // With a null bundle, the fields keep their current values.
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
    target.selectedIds = (java.util.ArrayList) state.getSerializable(BASE_KEY + "selected_ids");
  }
}
