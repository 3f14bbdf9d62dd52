/*
 * Saves the disease-detail activity's id and name into a Bundle under BASE_KEY-prefixed keys and
 * reads them back. Restoring does nothing when the bundle is null, and missing keys read back as
 * id 0 and a null name.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.os.Bundle;

public final class EncyclopediaDiseaseDetailActivity$$Icicle {
  private EncyclopediaDiseaseDetailActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseDetailActivity$$Icicle.";

  public static void saveInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseDetailActivity target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(com.lanbevo.patient.activity.encyclopedia.EncyclopediaDiseaseDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.id = state.getLong(BASE_KEY + "id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
