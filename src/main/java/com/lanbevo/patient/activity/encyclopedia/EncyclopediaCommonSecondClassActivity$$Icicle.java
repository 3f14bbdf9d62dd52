/*
 * Saves the second-class activity's relationId, type, name and id into a Bundle and reads them
 * back, each under BASE_KEY plus the field's key, so the values can outlive a recreated activity.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaCommonSecondClassActivity$$Icicle {
  private EncyclopediaCommonSecondClassActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonSecondClassActivity$$Icicle.";

  public static void saveInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonSecondClassActivity target, Bundle state) {
    state.putLong(BASE_KEY + "relation_id", target.relationId);
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "name", target.name);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonSecondClassActivity target, Bundle state) {
    // A null bundle leaves all four fields untouched; a non-null bundle without these keys sets
    // the two longs and the int to 0 and name to null.
    if (state == null) {
      return;
    }
    target.relationId = state.getLong(BASE_KEY + "relation_id");
    target.type = state.getInt(BASE_KEY + "type");
    target.name = state.getString(BASE_KEY + "name");
    target.id = state.getLong(BASE_KEY + "id");
  }
}
