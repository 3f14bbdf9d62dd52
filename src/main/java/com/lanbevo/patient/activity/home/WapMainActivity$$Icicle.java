/*
 * Copies the activity's back-home flag, page URL and load-error flag into a Bundle and back, each
 * under a key that starts with this class's full name so they stay apart from other entries in the
 * same Bundle.
 */
package com.lanbevo.patient.activity.home;

import android.os.Bundle;

public final class WapMainActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.home.WapMainActivity$$Icicle.";

  private WapMainActivity$$Icicle() {
  }

  public static void saveInstanceState(WapMainActivity target, Bundle state) {
    state.putBoolean(BASE_KEY + "back_home", target.backHome);
    state.putString(BASE_KEY + "url", target.url);
    state.putBoolean(BASE_KEY + "error_404", target.error404);
  }

  public static void restoreInstanceState(WapMainActivity target, Bundle state) {
    // A null state leaves every field at its current value.
    if (state == null) {
      return;
    }
    target.backHome = state.getBoolean(BASE_KEY + "back_home");
    target.url = state.getString(BASE_KEY + "url");
    target.error404 = state.getBoolean(BASE_KEY + "error_404");
  }
}
