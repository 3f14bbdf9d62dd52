/*
 * Fills a ListItemVaccine from five JSON keys, converting id through Utils.toLong and the other
 * four through Utils.toStringValue.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemVaccine$$JsonBuilder {
  public static void inject(Finder finder, ListItemVaccine target, JSONObject source) {
    Object value = null;
    // The key date1 is stored in extraDate, kept apart from date, which takes the key date. id
    // lands in vaccineId and last_login in lastLogin.
    value = finder.find(source, "date1");
    if (value != null) {
      target.extraDate = Utils.toStringValue(value);
    }
    value = finder.find(source, "name");
    if (value != null) {
      target.name = Utils.toStringValue(value);
    }
    value = finder.find(source, "date");
    if (value != null) {
      target.date = Utils.toStringValue(value);
    }
    value = finder.find(source, "id");
    if (value != null) {
      target.vaccineId = Utils.toLong(value);
    }
    value = finder.find(source, "last_login");
    if (value != null) {
      target.lastLogin = Utils.toStringValue(value);
    }
  }
}
