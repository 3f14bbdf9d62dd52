package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * Copies JSON keys onto a CheckDetailModel; a key that is absent leaves its field at whatever
 * value it already had.
 */
public class CheckDetailModel$$JsonBuilder {
  public static void inject(Finder finder, CheckDetailModel target, JSONObject source) {
    Object value = null;
    value = finder.a(source, "id");
    if (value != null) {
      // The "id" key feeds the numeric field through Utils.c, while every other key goes through
      // Utils.d.
      target.id = Utils.c(value);
    }
    value = finder.a(source, "item_reference");
    if (value != null) {
      target.itemReference = Utils.d(value);
    }
    value = finder.a(source, "name");
    if (value != null) {
      target.name = Utils.d(value);
    }
    value = finder.a(source, "item_value");
    if (value != null) {
      target.itemValue = Utils.d(value);
    }
    value = finder.a(source, "item_description");
    if (value != null) {
      target.itemDescription = Utils.d(value);
    }
  }
}
