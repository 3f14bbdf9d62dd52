/*
 * Writes WapActivity's title and url into a Bundle and reads them back. The keys carry this
 * class's full name as a prefix so they do not clash with other entries in the same bundle.
 */
package com.lanbevo.patient.base.activity;

import android.os.Bundle;

public final class WapActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.base.activity.WapActivity$$Icicle.";

  public static void saveInstanceState(WapActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "title", target.title);
    outState.putString(BASE_KEY + "url", target.url);
  }

  public static void restoreInstanceState(WapActivity target, Bundle savedState) {
    // A null bundle leaves both fields as they were.
    if (savedState == null) return;
    target.title = savedState.getString(BASE_KEY + "title");
    target.url = savedState.getString(BASE_KEY + "url");
  }

  private WapActivity$$Icicle() {
  }
}
