/*
 * Copies five keys from a JSONObject into a CheckDetailModel, one key per field. Each key is
 * looked up through the supplied Finder and converted by Utils before it is assigned.
 * item_reference, item_value and item_description go to the camel-case fields of the same names.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class CheckDetailModel$$JsonBuilder {
  public static void inject(Finder finder, CheckDetailModel target, JSONObject source) {
    Object value = null;
    // A null from the finder skips the assignment, so the field keeps whatever value it held
    // before inject ran.
    value = finder.find(source, "id");
    if (value != null) {
      // The "id" key feeds the numeric field through Utils.toLong, while every other key goes
      // through Utils.toStringValue.
      target.id = Utils.toLong(value);
    }
    value = finder.find(source, "item_reference");
    if (value != null) {
      target.itemReference = Utils.toStringValue(value);
    }
    value = finder.find(source, "name");
    if (value != null) {
      target.name = Utils.toStringValue(value);
    }
    value = finder.find(source, "item_value");
    if (value != null) {
      target.itemValue = Utils.toStringValue(value);
    }
    value = finder.find(source, "item_description");
    if (value != null) {
      target.itemDescription = Utils.toStringValue(value);
    }
  }
}
