/*
 * Fills a FirstAidDetailModel's name, id and content from a JSONObject, looking up each key
 * through the Finder and converting it with Utils.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class FirstAidDetailModel$$JsonBuilder {
  public static void inject(Finder finder, FirstAidDetailModel target, JSONObject source) {
    Object value = null;
    // Each key is handled on its own: a null lookup leaves only that one field untouched.
    value = finder.find(source, "name");
    if (value != null) {
      target.name = Utils.toStringValue(value);
    }
    value = finder.find(source, "id");
    if (value != null) {
      target.id = Utils.toLong(value);
    }
    value = finder.find(source, "content");
    if (value != null) {
      target.content = Utils.toStringValue(value);
    }
  }
}
