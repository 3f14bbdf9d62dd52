/*
 * Saves locationModel into a Bundle as a Parcelable, under a key made from this class's full name
 * plus the field name, and reads it back from that key. A null bundle on restore returns early and
 * leaves the field unchanged.
 */
package com.lanbevo.patient.activity.hospital;

import android.os.Bundle;

import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;

@SuppressWarnings("unused")
public final class HospitalperiheryActivity$$Icicle {
  private static final String BASE_KEY = "com.lanbevo.patient.activity.hospital.HospitalperiheryActivity$$Icicle.";

  private HospitalperiheryActivity$$Icicle() {
  }

  public static void saveInstanceState(HospitalperiheryActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "locationModel", target.locationModel);
  }

  public static void restoreInstanceState(HospitalperiheryActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.locationModel = (HospitalLocationModel) state.getParcelable(BASE_KEY + "locationModel");
  }
}
