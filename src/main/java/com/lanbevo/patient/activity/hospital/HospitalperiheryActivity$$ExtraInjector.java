/*
 * Reads the "model" extra through the Dart finder and throws IllegalStateException when it is
 * absent. Otherwise it casts the extra to HospitalLocationModel and stores it in the activity's
 * locationModel field.
 */
package com.lanbevo.patient.activity.hospital;

import com.f2prateek.dart.Dart;
import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;

@SuppressWarnings("unused")
public class HospitalperiheryActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final HospitalperiheryActivity target, Object source) {
    Object extra;

    extra = finder.getExtra(source, "model");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'model' for field 'locationModel' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.locationModel = (HospitalLocationModel) extra;
  }
}
