/*
 * Writes the third-class activity's type, name and id into a Bundle under keys made of BASE_KEY
 * plus the field key, and reads them back in restoreInstanceState.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaCommonThirdClassActivity$$Icicle {
  private EncyclopediaCommonThirdClassActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonThirdClassActivity$$Icicle.";

  public static void saveInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonThirdClassActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "name", target.name);
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaCommonThirdClassActivity target, Bundle state) {
    // A null bundle changes nothing; a bundle lacking the keys yields type 0, id 0 and a null
    // name.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.name = state.getString(BASE_KEY + "name");
    target.id = state.getLong(BASE_KEY + "id");
  }
}
