package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemVaccine$$JsonBuilder {
  public static void inject(Finder finder, ListItemVaccine target, JSONObject source) {
    Object value = null;
    // The "date1" key maps to extraDate, not to date, and "last_login" maps to lastLogin.
    value = finder.a(source, "date1");
    if (value != null) {
      target.extraDate = Utils.d(value);
    }
    value = finder.a(source, "name");
    if (value != null) {
      target.name = Utils.d(value);
    }
    value = finder.a(source, "date");
    if (value != null) {
      target.date = Utils.d(value);
    }
    value = finder.a(source, "id");
    if (value != null) {
      target.vaccineId = Utils.c(value);
    }
    value = finder.a(source, "last_login");
    if (value != null) {
      target.lastLogin = Utils.d(value);
    }
  }
}
