/*
 * Saves longitude, latitude and flag into a Bundle, under keys made from this class's full name
 * plus each field name, and reads them back. A null bundle leaves the fields alone, and a missing
 * key reads back as 0.
 */
package com.lanbevo.patient.activity.hospital;

import android.os.Bundle;

@SuppressWarnings("unused")
public final class HospitalperiheryFragment$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.hospital.HospitalperiheryFragment$$Icicle.";

  private HospitalperiheryFragment$$Icicle() {
  }

  public static void saveInstanceState(HospitalperiheryFragment target, Bundle state) {
    state.putDouble(BASE_KEY + "longitude", target.longitude);
    state.putDouble(BASE_KEY + "latitude", target.latitude);
    state.putInt(BASE_KEY + "flag", target.flag);
  }

  public static void restoreInstanceState(HospitalperiheryFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.longitude = state.getDouble(BASE_KEY + "longitude");
    target.latitude = state.getDouble(BASE_KEY + "latitude");
    target.flag = state.getInt(BASE_KEY + "flag");
  }
}
